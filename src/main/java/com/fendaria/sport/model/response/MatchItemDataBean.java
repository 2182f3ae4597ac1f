/*
 * Holds one ResponseObjBean describing a single item's sign-up settings, such as match and item
 * names, player count limits, fee mode, invite code, join type and photo and insurance
 * requirements, on top of whatever CommonBean supplies. Every getter returns what its setter last
 * stored; nothing is validated or converted.
 */
package com.fendaria.sport.model.response;

public class MatchItemDataBean extends CommonBean {

    /**
     * Null until setResponseObj is called; the setter keeps the given object rather than a copy.
     */
    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Has the same kind of fields as MatchItemBean.ResponseObjBean but is a separate class, so a
     * value copied between the two must be moved field by field.
     */
    public static class ResponseObjBean {

        private String match_id;
        private String match_item_name;
        /**
         * Primitive ints: an unset limit reads 0, and nothing stops people_min from exceeding
         * people_max, e.g. min 3 with max 1 is stored as given.
         */
        private int people_max;
        private int people_min;
        /**
         * Compared as text, so "1".equals(getFree_or_cost()) tests the paid case without a
         * NullPointerException when the field was never set.
         */
        private String free_or_cost;  //赛事报名类型  0-免费 1-收费
        private String match_name;
        private String invite_code;

        private String join_type;

        private String join_upload_pic; //参赛人员照片要求类型 0无要求 1选择照片 2拍照
        private String insurance_settings; //参赛人员的保险设置
        private String join_upload_pic_tips; //照片要求说明

        public String getJoin_upload_pic_tips() {
            return join_upload_pic_tips;
        }

        public void setJoin_upload_pic_tips(String join_upload_pic_tips) {
            this.join_upload_pic_tips = join_upload_pic_tips;
        }

        public String getJoin_upload_pic() {
            return join_upload_pic;
        }

        public void setJoin_upload_pic(String join_upload_pic) {
            this.join_upload_pic = join_upload_pic;
        }

        public String getInsurance_settings() {
            return insurance_settings;
        }

        public void setInsurance_settings(String insurance_settings) {
            this.insurance_settings = insurance_settings;
        }

        public int getPeople_min() {
            return people_min;
        }

        public void setPeople_min(int people_min) {
            this.people_min = people_min;
        }

        public String getFree_or_cost() {
            return free_or_cost;
        }

        public void setFree_or_cost(String free_or_cost) {
            this.free_or_cost = free_or_cost;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public int getPeople_max() {
            return people_max;
        }

        public void setPeople_max(int people_max) {
            this.people_max = people_max;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }
    }
}
