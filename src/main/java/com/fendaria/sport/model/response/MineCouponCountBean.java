/*
 * Wraps a user summary response: success and message beside one nested ResponseObjBean that mixes
 * int counters and points with String ids, times and settings, all through plain accessors. Int
 * fields read 0 when unset and String fields read null. No value here is derived from another:
 * grade, points and certification are each stored exactly as set.
 */
package com.fendaria.sport.model.response;

public class MineCouponCountBean {


    /**
     * Defaults to false until set.
     */
    private boolean success;
    /**
     * Null until set, so readers of the counters check it first.
     */
    private ResponseObjBean responseObj;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResponseObjBean {

        private String create_time;
        /**
         * coupon_cnt, join_point, score_point, user_point and user_exp are ints, so each reads 0
         * when unset. A sum of them in int arithmetic wraps to a negative value once it passes
         * 2147483647.
         */
        private int coupon_cnt;
        private int join_point;
        private String create_user_id;
        /**
         * grade_id and grade_name are independent, and nothing here maps one to the other.
         */
        private int grade_id;
        private int score_point;
        /**
         * create_time, modify_time and insert_time are text, so ordering or comparing them needs
         * parsing by the caller.
         */
        private String modify_time;
        private String user_id;
        private String grade_name;
        private int user_exp;
        private String insert_time;
        private int user_point;
        /**
         * realSetting is returned exactly as stored, with no interpretation.
         */
        private String realSetting;

        public String getUser_is_certification() {
            return user_is_certification;
        }

        public void setUser_is_certification(String user_is_certification) {
            this.user_is_certification = user_is_certification;
        }

        /**
         * Declared after the accessors that use it. Java resolves fields across the whole class
         * body, so moving this line changes nothing at run time.
         */
        private String user_is_certification;

        public String getCreate_user_id() {
            return create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public int getUser_point() {
            return user_point;
        }

        public void setUser_point(int user_point) {
            this.user_point = user_point;
        }

        public int getCoupon_cnt() {
            return coupon_cnt;
        }

        public void setCoupon_cnt(int coupon_cnt) {
            this.coupon_cnt = coupon_cnt;
        }

        public int getUser_exp() {
            return user_exp;
        }

        public void setUser_exp(int user_exp) {
            this.user_exp = user_exp;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public int getJoin_point() {
            return join_point;
        }

        public void setJoin_point(int join_point) {
            this.join_point = join_point;
        }

        public int getScore_point() {
            return score_point;
        }

        public void setScore_point(int score_point) {
            this.score_point = score_point;
        }

        public String getRealSetting() {
            return realSetting;
        }

        public void setRealSetting(String realSetting) {
            this.realSetting = realSetting;
        }

        public String getRealFactor() {
            return realFactor;
        }

        public void setRealFactor(String realFactor) {
            this.realFactor = realFactor;
        }

        /**
         * Like user_is_certification, declared below its accessors. Its position has no effect,
         * and it is null until setRealFactor is called.
         */
        private String realFactor;
    }
}
