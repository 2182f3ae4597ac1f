/*
 * A standings response: a list of groups, each with a name and its ranking rows. A row holds the
 * ranking index, team name, users name, player number, all_num, win_num, lose_num, abstain_num and
 * score, every one a string. Rows keep the order in which the list holds them, and nothing here
 * sorts them.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class GroupScoreboardListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String group_name;
        private List<RankingListBean> ranking_list;

        public String getGroup_name() {
            return group_name;
        }

        public List<RankingListBean> getRanking_list() {
            return ranking_list;
        }

        public static class RankingListBean {
            /**
             * Ranking index and score are strings, so sorting by them compares text, where "10"
             * comes before "9". Parse them with Integer.parseInt before ordering.
             */
            private String ranking_index;
            private String ranking_team_name;
            private String ranking_users_name;
            private String player_no;
            private String all_num;
            private String win_num;
            private String lose_num;
            private String abstain_num;
            private String score;

            public String getRanking_index() {
                return ranking_index;
            }

            public String getRanking_team_name() {
                return ranking_team_name;
            }

            public String getRanking_users_name() {
                return ranking_users_name;
            }

            public String getPlayer_no() {
                return player_no;
            }

            public String getAll_num() {
                return all_num;
            }

            public String getWin_num() {
                return win_num;
            }

            public String getLose_num() {
                return lose_num;
            }

            public String getAbstain_num() {
                return abstain_num;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
