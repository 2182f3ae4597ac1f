/*
 * Holds one page of search or recommendation results as a list of mixed entries. Each entry
 * carries an item id, the venue it belongs to, display text, a picture, an address, a time, a
 * state and a price, plus several flags and a nested list of sport-type names. Every field is a
 * String or a list and has only a getter, so nothing in these classes writes them, and any field
 * left unfilled stays null.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class SearchRecommendBean extends CommonBean {

    /**
     * Null, not empty, when nothing filled it, so check for null before iterating.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String type;
        private String id;
        private String venue_id;
        private String title;
        private String search;
        private String img_pic;
        private String address;
        private String time;
        private String state;
        /**
         * price and visit_num are text, so a caller parses them for numbers:
         * Integer.parseInt("120") gives 120, while null or "" throws NumberFormatException.
         */
        private String price;
        private String visit_num;
        /**
         * is_vip, isCoupon, ticket and field_reserve are flags kept as text; compare them as
         * strings and treat null as absent.
         */
        private String is_vip;
        private String isCoupon;
        private String ticket;
        private String field_reserve;
        private List<VenueFieldTypeBean> venue_field_type;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSearch() {
            return search;
        }

        public String getImg_pic() {
            return img_pic;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public String getPrice() {
            return price;
        }

        public String getVisit_num() {
            return visit_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public String getTicket() {
            return ticket;
        }

        public String getField_reserve() {
            return field_reserve;
        }

        public List<VenueFieldTypeBean> getVenue_field_type() {
            return venue_field_type;
        }

        /**
         * Each entry holds only a sport type name, with no id.
         */
        public static class VenueFieldTypeBean {
            private String sport_type_name;

            public String getSport_type_name() {
                return sport_type_name;
            }
        }
    }
}
