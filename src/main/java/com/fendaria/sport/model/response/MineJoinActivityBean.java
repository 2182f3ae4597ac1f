/*
 * Holds a server reply that lists activities as plain mutable objects. An outer wrapper carries a
 * success flag, a message and a list of ResponseObjBean items, each a flat record of one activity
 * and the current user's relation to it. Nothing here filters, sorts or validates. Getters return
 * what setters stored; unset object fields stay null, and unset int or boolean fields stay 0 or
 * false. Most values, including prices, dates and coordinates, are strings, while join_num,
 * cancel_join_limit and maxnum are ints.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * As in the confirmation reply, success and responseObj are not tied together, so check the list
 * for null before iterating, even when success is true.
 */
public class MineJoinActivityBean {


    /**
     * A primitive boolean, false when the reply never sets it.
     */
    private boolean success;
    private String message;
    /**
     * A list of activity records that is null rather than empty until set. It stays in the order
     * it was supplied, and nothing here reorders it by sort_way, distance or time.
     */
    private List<ResponseObjBean> responseObj;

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
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * A static nested class, so a mapper can create it without an outer instance. equals and
     * hashCode come from Object, so two records with the same activ_id are still different keys in
     * sets and maps.
     */
    public static class ResponseObjBean {

        private String activ_name;
        private String activ_time;
        /**
         * distance, latitude and longitude are text, so computing or sorting by distance means
         * parsing them first. A null or non-numeric value throws in a typical parse such as
         * Double.parseDouble.
         */
        private String distance;
        /**
         * is_join and is_organizer are flags kept as strings, not booleans, so tests must compare
         * text. Nothing here fixes which strings mean yes.
         */
        private String is_join;
        private String latitude;
        private String modify_time;
        /**
         * current_user_id and user_id are separate strings that nothing here compares, so a check
         * such as whether the activity belongs to the viewer is left to the caller.
         */
        private String current_user_id;
        /**
         * An int, 0 when absent. Nothing keeps it at or below maxnum: with maxnum 10 and join_num
         * 12, a remaining-places value of maxnum minus join_num comes out at -2.
         */
        private int join_num;
        private String invalid_reason;
        /**
         * activ_price is text, while price_type and price_type_text describe it. All three are set
         * independently, and nothing checks that they agree.
         */
        private String activ_price;
        private String activ_id;
        private String on_top;
        private String publish_time;
        private String activ_desc;
        private String activ_state_text;
        private String modify_user_id;
        private String sort_way;
        private String venue_id;
        private String longitude;
        private String sport_type_id;
        /**
         * activ_state and activ_state_text are separate fields, like join_state and
         * join_state_text, so changing a state does not update its text.
         */
        private String activ_state;
        /**
         * activ_date, activ_time, begin_time, end_time and join_close_time are separate unparsed
         * strings. Comparing them as strings gives a time order only if their format sorts by
         * value.
         */
        private String activ_date;
        private String end_time;
        private String begin_time;
        private String is_organizer;
        /**
         * An int that defaults to 0 when unset, and no unit is defined here, so a zero can be a
         * real value or an absent one.
         */
        private int cancel_join_limit;
        private int maxnum;
        private String join_state_text;
        private String user_id;
        private String publish_user_name;
        private String join_state;
        private String price_type;
        private String phone_number;
        private String publish_user_pic;
        private String grade_name;
        private String join_close_time;
        private String sport_type_name;
        private String city_id;
        private String price_type_text;
        private String venue_name;
        private String modify_user_name;

        public String getActiv_name() {
            return activ_name;
        }

        public void setActiv_name(String activ_name) {
            this.activ_name = activ_name;
        }

        public String getModify_user_name() {
            return modify_user_name;
        }

        public void setModify_user_name(String modify_user_name) {
            this.modify_user_name = modify_user_name;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getActiv_time() {
            return activ_time;
        }

        public void setActiv_time(String activ_time) {
            this.activ_time = activ_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getCurrent_user_id() {
            return current_user_id;
        }

        public void setCurrent_user_id(String current_user_id) {
            this.current_user_id = current_user_id;
        }

        /**
         * Returns 0, not null, when join_num was never set, so a caller cannot tell an empty
         * activity from a missing count.
         */
        public int getJoin_num() {
            return join_num;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public String getInvalid_reason() {
            return invalid_reason;
        }

        public void setInvalid_reason(String invalid_reason) {
            this.invalid_reason = invalid_reason;
        }

        public String getActiv_price() {
            return activ_price;
        }

        public void setActiv_price(String activ_price) {
            this.activ_price = activ_price;
        }

        public String getActiv_id() {
            return activ_id;
        }

        public void setActiv_id(String activ_id) {
            this.activ_id = activ_id;
        }

        public String getOn_top() {
            return on_top;
        }

        public void setOn_top(String on_top) {
            this.on_top = on_top;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getActiv_desc() {
            return activ_desc;
        }

        public void setActiv_desc(String activ_desc) {
            this.activ_desc = activ_desc;
        }

        public String getActiv_state_text() {
            return activ_state_text;
        }

        public void setActiv_state_text(String activ_state_text) {
            this.activ_state_text = activ_state_text;
        }

        public String getModify_user_id() {
            return modify_user_id;
        }

        public void setModify_user_id(String modify_user_id) {
            this.modify_user_id = modify_user_id;
        }

        public String getSort_way() {
            return sort_way;
        }

        public void setSort_way(String sort_way) {
            this.sort_way = sort_way;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getSport_type_id() {
            return sport_type_id;
        }

        public void setSport_type_id(String sport_type_id) {
            this.sport_type_id = sport_type_id;
        }

        public String getActiv_state() {
            return activ_state;
        }

        public void setActiv_state(String activ_state) {
            this.activ_state = activ_state;
        }

        public String getActiv_date() {
            return activ_date;
        }

        public void setActiv_date(String activ_date) {
            this.activ_date = activ_date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getIs_organizer() {
            return is_organizer;
        }

        public void setIs_organizer(String is_organizer) {
            this.is_organizer = is_organizer;
        }

        public int getCancel_join_limit() {
            return cancel_join_limit;
        }

        public void setCancel_join_limit(int cancel_join_limit) {
            this.cancel_join_limit = cancel_join_limit;
        }

        public int getMaxnum() {
            return maxnum;
        }

        public void setMaxnum(int maxnum) {
            this.maxnum = maxnum;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPublish_user_name() {
            return publish_user_name;
        }

        public void setPublish_user_name(String publish_user_name) {
            this.publish_user_name = publish_user_name;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPublish_user_pic() {
            return publish_user_pic;
        }

        public void setPublish_user_pic(String publish_user_pic) {
            this.publish_user_pic = publish_user_pic;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getJoin_close_time() {
            return join_close_time;
        }

        public void setJoin_close_time(String join_close_time) {
            this.join_close_time = join_close_time;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }

        public void setSport_type_name(String sport_type_name) {
            this.sport_type_name = sport_type_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getPrice_type_text() {
            return price_type_text;
        }

        public void setPrice_type_text(String price_type_text) {
            this.price_type_text = price_type_text;
        }
    }
}
