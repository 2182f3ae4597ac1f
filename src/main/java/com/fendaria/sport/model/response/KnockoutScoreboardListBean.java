/*
 * Holds a knockout scoreboard as a two-level list. The reply lists groups, and each group has a
 * name and its own list of pairings; each pairing names a home side, an away side and a winner.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class KnockoutScoreboardListBean extends CommonBean {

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
            private String home_name;
            private String away_name;
            /**
             * The winner comes as a name, not as a side, so telling whether home or away won means
             * comparing it with home_name or away_name.
             */
            private String winner_name;

            public String getHome_name() {
                return home_name;
            }

            public String getAway_name() {
                return away_name;
            }

            public String getWinner_name() {
                return winner_name;
            }
        }
    }
}
