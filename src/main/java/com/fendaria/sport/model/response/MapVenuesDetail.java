/*
 * Holds the result of one venue-detail request: CommonBean with one added field, a nested
 * ResponseObjBean describing a single venue, plus nested types for its handler and its pictures.
 * Values are stored and returned without validation; the class only moves data between setters and
 * getters. A caller reads getResponseObj, which stays null until set, then walks sptVenuePicList
 * for the picture entries. Two numeric setters take int while their fields and getters use float,
 * so whole numbers are all they can store.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MapVenuesDetail extends CommonBean {

    /**
     * Null until setResponseObj stores a reference; the getter returns that same instance.
     */
    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested type; apart from float distance and price_sort, int score, boolean is_reserve
     * and the list and handler fields, every value is a String.
     */
    public static class ResponseObjBean {

        private String address;
        private String begin_time;
        private String city_id;
        private String consult_number;
        private String current_user_id;
        private String date;
        private String date_type;
        private String is_vip;
        /**
         * distance is a float and distances a separate String; they are independent, so setting
         * one does not change the other.
         */
        private float distance;
        private String distances;
        private String district_id;
        private String end_time;
        private String field_reserve;
        private String free_conpon;
        private HandlerBean handler;
        /**
         * is_collection and is_vip are Strings while is_reserve is a primitive boolean that reads
         * false when never set, so the first two are tested by comparing text and the last one
         * directly.
         */
        private String is_collection;
        private boolean is_reserve;
        private String latitude;
        private String longitude;
        private String manage_model;
        private String manage_model_name;
        private String open_times;
        /**
         * price is text and price_sort a float; nothing derives one from the other, so they can
         * disagree if set separately.
         */
        private String price;
        private float price_sort;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int score;
        private String sort_way;
        private String sport_type_id;
        /**
         * Declared with wildcard element types, so code reading sptSportTypeList, sptSubinfoList
         * or venue_field_type gets Object elements and has to cast them; only sptVenuePicList has
         * a concrete element type.
         */
        private List<?> sptSportTypeList;
        private List<?> sptSubinfoList;
        /**
         * Starts null, so a caller iterating it must check for null first; the list is stored by
         * reference, so changes to it show through the getter.
         */
        private List<SptVenuePicListBean> sptVenuePicList;
        private String subinfo_str;
        private String ticket;
        private String venue_desc;
        private List<?> venue_field_type;
        private String venue_id;
        private String venue_name;
        private String venue_state;

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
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

        /**
         * Returns the float field; values set through setDistance are whole numbers widened to
         * float.
         */
        public float getDistance() {
            return distance;
        }

        /**
         * Takes an int that Java widens to float on assignment; for example setDistance(1500)
         * stores 1500.0f, and a fractional value cannot be passed in through this setter.
         */
        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDistances() {
            return distances;
        }

        public void setDistances(String distances) {
            this.distances = distances;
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

        public String getField_reserve() {
            return field_reserve;
        }

        public void setField_reserve(String field_reserve) {
            this.field_reserve = field_reserve;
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

        /**
         * Getter for the boolean is_reserve field is named isIs_reserve; a caller looking for
         * getIs_reserve will not find it.
         */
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

        public String getOpen_times() {
            return open_times;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public float getPrice_sort() {
            return price_sort;
        }

        /**
         * Like setDistance, takes an int widened to the float field; setPrice_sort(88) stores
         * 88.0f.
         */
        public void setPrice_sort(int price_sort) {
            this.price_sort = price_sort;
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

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's contents.
         */
        public List<SptVenuePicListBean> getSptVenuePicList() {
            return sptVenuePicList;
        }

        public void setSptVenuePicList(List<SptVenuePicListBean> sptVenuePicList) {
            this.sptVenuePicList = sptVenuePicList;
        }

        public List<?> getVenue_field_type() {
            return venue_field_type;
        }

        public void setVenue_field_type(List<?> venue_field_type) {
            this.venue_field_type = venue_field_type;
        }

        /**
         * Declares no fields or methods, so an instance carries no data; getHandler returns either
         * null or such an empty object.
         */
        public static class HandlerBean {
        }

        /**
         * One picture entry with ids, a creation time and pic_path, all Strings; venue_id is
         * separate text here, and nothing checks that it matches the owning venue's id.
         */
        public static class SptVenuePicListBean {

            private String create_time;
            private String create_user_id;
            private String pic_id;
            private String pic_path;
            private String venue_id;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_user_id() {
                return create_user_id;
            }

            public void setCreate_user_id(String create_user_id) {
                this.create_user_id = create_user_id;
            }

            public String getPic_id() {
                return pic_id;
            }

            public void setPic_id(String pic_id) {
                this.pic_id = pic_id;
            }

            /**
             * Returns the stored path text unchanged; no URL building or checking happens here.
             */
            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getVenue_id() {
                return venue_id;
            }

            public void setVenue_id(String venue_id) {
                this.venue_id = venue_id;
            }
        }
    }
}
