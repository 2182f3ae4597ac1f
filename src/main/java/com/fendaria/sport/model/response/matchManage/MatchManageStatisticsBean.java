/*
 * Holds a statistics response for a match item: CommonBean plus one ResponseObjBean with four
 * counts, match_cancel_num, match_sign_num, match_unvertify_num and match_vertify_num. The values
 * are only stored and returned.
 */
package com.fendaria.sport.model.response.matchManage;

import com.fendaria.sport.model.response.CommonBean;

/**
 * 赛事项目数据统计 bean
 */

public class MatchManageStatisticsBean extends CommonBean {
    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public static class ResponseObjBean {

        /**
         * All four counts are Strings, so adding or comparing them numerically needs parsing, and
         * each stays null until its setter runs. Nothing here checks that they add up to any
         * total.
         */
        private String match_cancel_num;
        private String match_sign_num;
        private String match_unvertify_num;
        private String match_vertify_num;

        public String getMatch_vertify_num() {
            return match_vertify_num;
        }

        public void setMatch_vertify_num(String match_vertify_num) {
            this.match_vertify_num = match_vertify_num;
        }

        public String getMatch_unvertify_num() {
            return match_unvertify_num;
        }

        public void setMatch_unvertify_num(String match_unvertify_num) {
            this.match_unvertify_num = match_unvertify_num;
        }

        public String getMatch_sign_num() {
            return match_sign_num;
        }

        public void setMatch_sign_num(String match_sign_num) {
            this.match_sign_num = match_sign_num;
        }

        public String getMatch_cancel_num() {
            return match_cancel_num;
        }

        public void setMatch_cancel_num(String match_cancel_num) {
            this.match_cancel_num = match_cancel_num;
        }
    }
}
