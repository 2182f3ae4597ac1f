/*
 * Carries a pre-commit response: CommonBean plus one nested ResponseObjBean whose String fields
 * are filled through setters and returned unchanged. The flags can_add_member and can_commit are
 * Strings rather than booleans, so callers have to compare their text instead of testing them
 * directly.
 */
package com.fendaria.sport.model.response;

public class MatchPreCommitBean extends CommonBean {


    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public static class ResponseObjBean {

        /**
         * Every field here starts as null. An unset flag therefore reads as null, not false, and a
         * check on it must handle that case before comparing text.
         */
        private String can_add_member;
        private String join_id;
        private String phone_number;
        private String can_commit;
        private String user_id;

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getCan_add_member() {
            return can_add_member;
        }

        public void setCan_add_member(String can_add_member) {
            this.can_add_member = can_add_member;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCan_commit() {
            return can_commit;
        }

        public void setCan_commit(String can_commit) {
            this.can_commit = can_commit;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }
    }
}
