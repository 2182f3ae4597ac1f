/*
 * One ticket order's detail response. It covers the order number, type, state and state text,
 * timeout and creation time, venue and ticket, count, amounts, discounts, payment, codes, validity
 * dates and verification. Nearly every value is a string. The two discount amounts, however, are
 * boxed Doubles and the gov coupon flag is a primitive boolean, so these three behave differently
 * when absent.
 */
package com.fendaria.sport.model.response;

public class EnterTicketDetailBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String order_no;
        private String order_type;
        private String order_state;
        private String order_state_text;
        /**
         * The timeout is a string; this class does not fix its unit or format.
         */
        private String order_timeout;
        private String create_time;
        private String venue_id;
        private String venue_name;
        private String ticket_id;
        private String ticket_name;
        private String ticket_total_num;
        private String unit_price;
        /**
         * Total, deduct, pay and refund amounts are all strings and need parsing before any
         * arithmetic.
         */
        private String total_amount;
        private String deduct_amount;
        private String pay_amount;
        private String refund_amount;
        /**
         * A boxed Double, so it stays null when not filled. Unboxing null into a double throws
         * NullPointerException, so check for null first.
         */
        private Double discountBusiMoney;
        private Double discountGovMoney;
        /**
         * A primitive boolean, so an absent value reads as false, the same as an explicit false.
         * Its getter is named isUseGovCoupon, like the field.
         */
        private boolean isUseGovCoupon;
        private String pay_time;
        private String pay_type_text;
        private String id_code;
        /**
         * An id code and a QR code string are both kept; either may be null.
         */
        private String qr_code;
        private String can_use_begin_date;
        private String can_use_end_date;
        private String verifyType;
        private String verify_time;
        /**
         * isCollectionFace is a String despite its is prefix, so getIsCollectionFace returns text,
         * not a boolean.
         */
        private String isCollectionFace;

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }

        public String getOrder_timeout() {
            return order_timeout;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public String getTicket_total_num() {
            return ticket_total_num;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getDeduct_amount() {
            return deduct_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public Double getDiscountBusiMoney() {
            return discountBusiMoney;
        }

        public Double getDiscountGovMoney() {
            return discountGovMoney;
        }

        public boolean isUseGovCoupon() {
            return isUseGovCoupon;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public String getId_code() {
            return id_code;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getCan_use_begin_date() {
            return can_use_begin_date;
        }

        public String getCan_use_end_date() {
            return can_use_end_date;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public String getIsCollectionFace() {
            return isCollectionFace;
        }
    }
}
