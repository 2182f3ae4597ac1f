/*
 * Holds the result of one detail request as plain data: an outer envelope with a success flag, a
 * message and a single nested ResponseObjBean whose fields describe one item, each reached through
 * a getter and setter. Nothing here validates, converts or derives values, and every getter
 * returns exactly what its setter stored. A caller checks isSuccess and getMessage on the outer
 * object and reads the item through getResponseObj, which stays null until setResponseObj is
 * called. Instances share no state, and the only ordering rule is that a value must be set before
 * it is read.
 */
package com.fendaria.sport.model.response;

public class HuodongDetailBean {

    /**
     * Starts null; reading a detail field through it without a null check throws
     * NullPointerException when no object was stored.
     */
    private ResponseObjBean responseObj;
    /**
     * Primitive, so it reads false when never set; an unset flag and an explicit false cannot be
     * told apart.
     */
    private boolean success;
    /**
     * Starts null; nothing here fills in a default message.
     */
    private String message;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    /**
     * Keeps the given reference, not a copy, so later changes made through that object's setters
     * are visible through getResponseObj.
     */
    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so it can be created without an outer HuodongDetailBean; apart from the
     * three int fields cancel_join_limit, join_num and maxnum, every value is a String, leaving
     * any parsing to the caller.
     */
    public static class ResponseObjBean {

        /**
         * activ_date, activ_time, begin_time, end_time, join_close_time, modify_time and
         * publish_time are all plain text; this class neither parses nor orders them, so any time
         * comparison needs the caller to convert them first.
         */
        private String activ_date;
        private String activ_desc;
        private String activ_id;
        private String activ_name;
        private String activ_price;
        /**
         * activ_state and activ_state_text are separate fields that nothing keeps in step: setting
         * one leaves the other as it was, and the same holds for join_state with join_state_text
         * and price_type with price_type_text.
         */
        private String activ_state;
        private String activ_state_text;
        private String activ_time;
        private String address;
        private String begin_time;
        /**
         * Primitive int, so an unset value reads 0 rather than null; join_num and maxnum behave
         * the same way.
         */
        private int cancel_join_limit;
        private String city_id;
        private String current_user_id;
        /**
         * Text, unlike the float distance in MapVenuesDetail; arithmetic needs a parse such as
         * Float.parseFloat("1.5"), which gives 1.5f and throws NumberFormatException on text that
         * is not a number.
         */
        private String distance;
        private String end_time;
        private String grade_name;
        private String invalid_reason;
        /**
         * is_join and is_organizer are Strings, not booleans, so a caller tests them by comparing
         * text, and either may be null when never set.
         */
        private String is_join;
        private String join_close_time;
        /**
         * No rule links join_num to maxnum here; for example join_num 12 with maxnum 10 is stored
         * and returned as given.
         */
        private int join_num;
        private String join_state;
        private String join_state_text;
        /**
         * latitude and longitude stay as text; Double.parseDouble("31.2") would give 31.2, while a
         * null value makes that call throw NullPointerException, so callers must check for null
         * before converting.
         */
        private String latitude;
        private String longitude;
        private int maxnum;
        private String modify_time;
        private String modify_user_id;
        private String modify_user_name;
        /**
         * on_top is text as well; this class attaches no meaning to its values.
         */
        private String on_top;
        private String phone_number;
        private String price_type;
        private String price_type_text;
        private String publish_time;
        private String publish_user_name;
        private String publish_user_pic;
        private String sport_type_id;
        private String sport_type_name;
        private String user_id;
        private String venue_id;
        private String venue_name;
        private String is_organizer;
        private String sort_way;

        public String getActiv_date() {
            return activ_date;
        }

        public void setActiv_date(String activ_date) {
            this.activ_date = activ_date;
        }

        public String getActiv_desc() {
            return activ_desc;
        }

        public void setActiv_desc(String activ_desc) {
            this.activ_desc = activ_desc;
        }

        public String getActiv_id() {
            return activ_id;
        }

        public void setActiv_id(String activ_id) {
            this.activ_id = activ_id;
        }

        public String getActiv_name() {
            return activ_name;
        }

        public void setActiv_name(String activ_name) {
            this.activ_name = activ_name;
        }

        public String getActiv_price() {
            return activ_price;
        }

        public void setActiv_price(String activ_price) {
            this.activ_price = activ_price;
        }

        public String getActiv_state() {
            return activ_state;
        }

        public void setActiv_state(String activ_state) {
            this.activ_state = activ_state;
        }

        public String getActiv_state_text() {
            return activ_state_text;
        }

        public void setActiv_state_text(String activ_state_text) {
            this.activ_state_text = activ_state_text;
        }

        public String getActiv_time() {
            return activ_time;
        }

        public void setActiv_time(String activ_time) {
            this.activ_time = activ_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        /**
         * Returns the stored int directly; 0 here may mean either a real zero or a value that was
         * never set.
         */
        public int getCancel_join_limit() {
            return cancel_join_limit;
        }

        public void setCancel_join_limit(int cancel_join_limit) {
            this.cancel_join_limit = cancel_join_limit;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCurrent_user_id() {
            return current_user_id;
        }

        public void setCurrent_user_id(String current_user_id) {
            this.current_user_id = current_user_id;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getInvalid_reason() {
            return invalid_reason;
        }

        public void setInvalid_reason(String invalid_reason) {
            this.invalid_reason = invalid_reason;
        }

        /**
         * Returns the raw text with no conversion to boolean; compare it using equals, not ==,
         * since two Strings with the same content may be distinct instances.
         */
        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public String getIs_organizer() {
            return is_organizer;
        }

        public void setIs_organizer(String is_organizer) {
            this.is_organizer = is_organizer;
        }

        public String getJoin_close_time() {
            return join_close_time;
        }

        public void setJoin_close_time(String join_close_time) {
            this.join_close_time = join_close_time;
        }

        public int getJoin_num() {
            return join_num;
        }

        /**
         * Accepts any int, including negative numbers; no range check is made against maxnum or
         * zero.
         */
        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getMaxnum() {
            return maxnum;
        }

        public void setMaxnum(int maxnum) {
            this.maxnum = maxnum;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getModify_user_id() {
            return modify_user_id;
        }

        public void setModify_user_id(String modify_user_id) {
            this.modify_user_id = modify_user_id;
        }

        public String getModify_user_name() {
            return modify_user_name;
        }

        public void setModify_user_name(String modify_user_name) {
            this.modify_user_name = modify_user_name;
        }

        public String getOn_top() {
            return on_top;
        }

        public void setOn_top(String on_top) {
            this.on_top = on_top;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getPrice_type_text() {
            return price_type_text;
        }

        public void setPrice_type_text(String price_type_text) {
            this.price_type_text = price_type_text;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getPublish_user_name() {
            return publish_user_name;
        }

        public void setPublish_user_name(String publish_user_name) {
            this.publish_user_name = publish_user_name;
        }

        public String getPublish_user_pic() {
            return publish_user_pic;
        }

        public void setPublish_user_pic(String publish_user_pic) {
            this.publish_user_pic = publish_user_pic;
        }

        public String getSort_way() {
            return sort_way;
        }

        public void setSort_way(String sort_way) {
            this.sort_way = sort_way;
        }

        public String getSport_type_id() {
            return sport_type_id;
        }

        public void setSport_type_id(String sport_type_id) {
            this.sport_type_id = sport_type_id;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }

        public void setSport_type_name(String sport_type_name) {
            this.sport_type_name = sport_type_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }
    }


}
