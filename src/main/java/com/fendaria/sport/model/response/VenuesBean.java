/*
 * Models a list response of venues: VenuesBean adds a responseObj list on top of CommonBean, and
 * each element is a ResponseObjBean holding location, schedule, price, rating and booking fields.
 * The picture and field-type entries reuse nested types of VenuesShaixuanBean.ResponseObjBean, so
 * both responses share those element shapes, and a change there changes this one too. Every class
 * here is a plain holder: getters return the stored references, and setters overwrite them without
 * checks or copies.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesBean extends CommonBean {


    /**
     * The list reference is stored and returned directly, so a caller that mutates the returned
     * list mutates this bean's state; it is null until set.
     */
    private List<ResponseObjBean> responseObj;


    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One venue entry. Almost every value is text, including numeric-looking ones such as
     * latitude, longitude, distance and price, so callers parse them before doing arithmetic or
     * sorting. Only score (int) and is_reserve (boolean) are typed, and they read 0 and false when
     * unset.
     */
    public static class ResponseObjBean {

        private String address;
        /**
         * begin_time and end_time are unparsed strings, so any opening-hours comparison happens in
         * callers.
         */
        private String begin_time;
        private String city_id;
        private String consult_number;
        private String current_user_id;
        private String date;
        private String date_type;
        private String distance;
        private String district_id;
        private String end_time;
        private String free_conpon;
        /**
         * HandlerBean declares no fields, so nothing inside the handler value is retained; only
         * whether the object is null or not can be observed.
         */
        private HandlerBean handler;
        /**
         * is_collection is text, unlike the boolean is_reserve, so a flag test on it needs an
         * equals comparison against the expected string.
         */
        private String is_collection;
        /**
         * The boolean getter follows the isXxx form, which makes it isIs_reserve; the property
         * name derived from isIs_reserve/setIs_reserve is still is_reserve.
         */
        private boolean is_reserve;
        /**
         * Coordinates are kept as strings; converting them, e.g. Double.parseDouble("30.5") giving
         * 30.5, is left to callers and throws on malformed text.
         */
        private String latitude;
        private String longitude;
        private String manage_model;
        private String manage_model_name;
        private String price;
        /**
         * score is an int, so a fractional rating cannot be held here.
         */
        private int score;
        private String sort_way;
        private String sport_type_id;
        private String subinfo_str;
        private String ticket;
        private String venue_desc;
        private String venue_id;
        private String venue_name;
        private String venue_state;
        /**
         * Elements of sptSportTypeList and sptSubinfoList are untyped (List<?>), so readers must
         * cast each element, and nothing but null can be added through these references.
         */
        private List<?> sptSportTypeList;
        private List<?> sptSubinfoList;
        /**
         * These two lists use VenuesShaixuanBean.ResponseObjBean's nested types rather than
         * VenuesDetailBean's, so the picture and field-type shapes here follow that class.
         */
        private List<VenuesShaixuanBean.ResponseObjBean.SptVenuePicListBean> sptVenuePicList;
        private List<VenuesShaixuanBean.ResponseObjBean.VenueFieldTypeBean> venue_field_type;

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

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getConsult_number() {
            return consult_number;
        }

        public void setConsult_number(String consult_number) {
            this.consult_number = consult_number;
        }

        public String getCurrent_user_id() {
            return current_user_id;
        }

        public void setCurrent_user_id(String current_user_id) {
            this.current_user_id = current_user_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_type() {
            return date_type;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFree_conpon() {
            return free_conpon;
        }

        public void setFree_conpon(String free_conpon) {
            this.free_conpon = free_conpon;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public boolean isIs_reserve() {
            return is_reserve;
        }

        public void setIs_reserve(boolean is_reserve) {
            this.is_reserve = is_reserve;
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

        public String getManage_model() {
            return manage_model;
        }

        public void setManage_model(String manage_model) {
            this.manage_model = manage_model;
        }

        public String getManage_model_name() {
            return manage_model_name;
        }

        public void setManage_model_name(String manage_model_name) {
            this.manage_model_name = manage_model_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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

        public String getSubinfo_str() {
            return subinfo_str;
        }

        public void setSubinfo_str(String subinfo_str) {
            this.subinfo_str = subinfo_str;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getVenue_desc() {
            return venue_desc;
        }

        public void setVenue_desc(String venue_desc) {
            this.venue_desc = venue_desc;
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

        public String getVenue_state() {
            return venue_state;
        }

        public void setVenue_state(String venue_state) {
            this.venue_state = venue_state;
        }

        public List<?> getSptSportTypeList() {
            return sptSportTypeList;
        }

        public void setSptSportTypeList(List<?> sptSportTypeList) {
            this.sptSportTypeList = sptSportTypeList;
        }

        public List<?> getSptSubinfoList() {
            return sptSubinfoList;
        }

        public void setSptSubinfoList(List<?> sptSubinfoList) {
            this.sptSubinfoList = sptSubinfoList;
        }

        public List<VenuesShaixuanBean.ResponseObjBean.SptVenuePicListBean> getSptVenuePicList() {
            return sptVenuePicList;
        }

        public void setSptVenuePicList(List<VenuesShaixuanBean.ResponseObjBean.SptVenuePicListBean> sptVenuePicList) {
            this.sptVenuePicList = sptVenuePicList;
        }

        public List<VenuesShaixuanBean.ResponseObjBean.VenueFieldTypeBean> getVenue_field_type() {
            return venue_field_type;
        }

        public void setVenue_field_type(List<VenuesShaixuanBean.ResponseObjBean.VenueFieldTypeBean> venue_field_type) {
            this.venue_field_type = venue_field_type;
        }

        public static class HandlerBean {
        }
    }
}
