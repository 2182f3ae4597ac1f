/*
 * Holds a list response of orders as a plain mutable data holder. The outer class carries a list
 * of order entries, and each entry carries scalar order values, a handler object and a list of
 * detail rows. Nothing here parses, validates or computes: every getter returns exactly the field
 * last stored by its setter. Unset references stay null and the one boolean stays false. Most
 * values, including amounts, counts and times, are kept as Strings, so any arithmetic or date
 * handling falls to callers.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Adds a single list field to CommonBean. No constructor is declared, so the default one leaves
 * responseObj null until it is set.
 */
public class MineOrdersBean extends CommonBean{

    /**
     * Null until set, not an empty list, so loops over getResponseObj() must check for null first.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getResponseObj(), and the reverse.
     */
    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One order entry. Its fields are independent of each other: nothing keeps order_state
     * consistent with order_state_text, or pay_amount with total_amount, so their agreement
     * depends wholly on whatever fills them.
     */
    public static class ResponseObjBean {

        private String address;
        private String id_code;
        private String order_name;
        /**
         * The class enforces no uniqueness of order_no across entries in the list, nor any match
         * with the order_no held by its detail rows.
         */
        private String order_no;
        private String order_state;
        private String order_state_text;
        private String order_timeout;
        private String order_type;
        private String phone_number;
        private String qr_code;
        private String start_time;
        private String tab_name;
        private String theme_img_url;
        private String ticket_num;
        /**
         * Amounts are Strings, so compare or add them only after parsing: as text, "10.00" sorts
         * before "9.00" because '1' precedes '9'.
         */
        private String total_amount;
        private String venue_name;
        private String pay_amount;
        private String nickname;
        private HandlerBean handler;
        /**
         * Null when unset; each element is one SptOrderDetlListBean row, kept in whatever order
         * the list was given.
         */
        private List<SptOrderDetlListBean> sptOrderDetlList;
        private String field_type_name;
        /**
         * Both bounds are plain Strings, with no check that the begin value comes before the end
         * value.
         */
        private String canUseBeginTime;
        private String canUseEndTime;

        private String venue_id;

        private String isFaceCollection;

        public String getIsFaceCollection() {
            return isFaceCollection;
        }

        public void setIsFaceCollection(String isFaceCollection) {
            this.isFaceCollection = isFaceCollection;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getCanUseBeginTime() {
            return canUseBeginTime;
        }

        public void setCanUseBeginTime(String canUseBeginTime) {
            this.canUseBeginTime = canUseBeginTime;
        }

        public String getCanUseEndTime() {
            return canUseEndTime;
        }

        public void setCanUseEndTime(String canUseEndTime) {
            this.canUseEndTime = canUseEndTime;
        }

        /**
         * Declared after some accessors; where a field sits in the class changes nothing for its
         * getter and setter.
         */
        private String faceUrl;
        private String verifyType;

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }

        /**
         * This accessor pair follows the JavaBean boolean pattern, so introspection reports a
         * property named more, not isMore; any code that maps values by property name must use
         * more.
         */
        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            isMore = more;
        }

        /**
         * Primitive, so it reads false until setMore is called, and an unset value cannot be told
         * apart from an explicit false.
         */
        private boolean isMore;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * May return null, and a non-null HandlerBean carries no data of its own.
         */
        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }

        public void setOrder_state_text(String order_state_text) {
            this.order_state_text = order_state_text;
        }

        public String getOrder_timeout() {
            return order_timeout;
        }

        public void setOrder_timeout(String order_timeout) {
            this.order_timeout = order_timeout;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(String ticket_num) {
            this.ticket_num = ticket_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public List<SptOrderDetlListBean> getSptOrderDetlList() {
            return sptOrderDetlList;
        }

        public void setSptOrderDetlList(List<SptOrderDetlListBean> sptOrderDetlList) {
            this.sptOrderDetlList = sptOrderDetlList;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public void setField_type_name(String field_type_name) {
            this.field_type_name = field_type_name;
        }

        /**
         * Declares no fields or methods, so an instance holds nothing; the only observable fact is
         * whether handler is null.
         */
        public static class HandlerBean {
        }

        /**
         * One detail row of an order. Its order_no is a separate value from the enclosing entry's
         * order_no, and nothing checks that the two match.
         */
        public static class SptOrderDetlListBean {

            private String begin_time;
            private String date;
            private String field_name;
            private String field_no;
            private String order_no;
            /**
             * A String like the parent's amounts. Summing rows to compare with total_amount means
             * parsing each price first, and the caller must handle a null or non-numeric price.
             */
            private String price;
            private String sport_type_name;
            private String sub_order_no;
            /**
             * Stored alongside begin_time and date with no derivation between them, so a change to
             * one is not reflected in the others.
             */
            private String time_range;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getField_no() {
                return field_no;
            }

            public void setField_no(String field_no) {
                this.field_no = field_no;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSport_type_name() {
                return sport_type_name;
            }

            public void setSport_type_name(String sport_type_name) {
                this.sport_type_name = sport_type_name;
            }

            public String getSub_order_no() {
                return sub_order_no;
            }

            public void setSub_order_no(String sub_order_no) {
                this.sub_order_no = sub_order_no;
            }

            public String getTime_range() {
                return time_range;
            }

            public void setTime_range(String time_range) {
                this.time_range = time_range;
            }
        }
    }
}
