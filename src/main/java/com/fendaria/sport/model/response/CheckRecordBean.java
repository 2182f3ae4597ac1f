/*
 * Response model whose responseObj is a list of record entries, added to whatever CommonBean
 * supplies. Each entry mixes identifiers, display text, a date range with a count, payment fields
 * and a nested list of order detail entries taken from MineOrdersBean. Entries also carry an
 * isMore flag beside the received fields, and only its own setter changes that flag.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CheckRecordBean extends CommonBean {


    /**
     * Null until set, and nothing here substitutes an empty list, so callers that iterate it must
     * handle null.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One record entry. Every field is a String except date_count, the isMore flag, the nested
     * handler and the detail list.
     */
    public static class ResponseObjBean {

        private String receive_id;
        private String ticket_id;
        private String purchase_record_id;
        private String user_id;
        private String id_code;
        private String phone_number;
        private String sport_type_name;
        private String sport_type_icon;
        private String verify_time;
        /**
         * Typed as HandlerBean, which declares no fields, so an entry can hold no more than an
         * empty object here.
         */
        private HandlerBean handler;
        private String date_type;
        private String date_start;
        private String date_end;
        /**
         * A primitive int, so it reads 0 when never set rather than null, and that case cannot be
         * told apart from an explicit zero.
         */
        private int date_count;
        private String record_type;
        private String record_name;

        private String order_no;
        private String coupon_id;
        /**
         * Held as text, so any arithmetic on the amount needs the caller to parse it first.
         */
        private String pay_amount;

        /**
         * Reuses the order detail entry type nested in MineOrdersBean, so a change to that class
         * changes what this list holds.
         */
        private List<MineOrdersBean.ResponseObjBean.SptOrderDetlListBean> sptOrderDetlList;


        /**
         * Defaults to false. In this class only setMore changes it.
         */
        private boolean isMore;

        /**
         * By JavaBeans naming this pair describes a property called more, while field-based
         * mappers see the field name isMore.
         */
        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            isMore = more;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getDate_count() {
            return date_count;
        }

        public void setDate_count(int date_count) {
            this.date_count = date_count;
        }

        public String getDate_end() {
            return date_end;
        }

        public void setDate_end(String date_end) {
            this.date_end = date_end;
        }

        public String getDate_start() {
            return date_start;
        }

        public void setDate_start(String date_start) {
            this.date_start = date_start;
        }

        public String getDate_type() {
            return date_type;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPurchase_record_id() {
            return purchase_record_id;
        }

        public void setPurchase_record_id(String purchase_record_id) {
            this.purchase_record_id = purchase_record_id;
        }

        public String getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(String receive_id) {
            this.receive_id = receive_id;
        }

        public String getRecord_name() {
            return record_name;
        }

        public void setRecord_name(String record_name) {
            this.record_name = record_name;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        public String getSport_type_icon() {
            return sport_type_icon;
        }

        public void setSport_type_icon(String sport_type_icon) {
            this.sport_type_icon = sport_type_icon;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }

        public void setSport_type_name(String sport_type_name) {
            this.sport_type_name = sport_type_name;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public List<MineOrdersBean.ResponseObjBean.SptOrderDetlListBean> getSptOrderDetlList() {
            return sptOrderDetlList;
        }

        public void setSptOrderDetlList(List<MineOrdersBean.ResponseObjBean.SptOrderDetlListBean> sptOrderDetlList) {
            this.sptOrderDetlList = sptOrderDetlList;
        }

        /**
         * Declares no fields or methods, so an instance carries no values.
         */
        public static class HandlerBean {


        }
    }
}
