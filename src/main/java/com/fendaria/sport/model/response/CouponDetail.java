/*
 * One coupon's detail response: its state, name, description, venue name, validity dates and
 * times, phone number, receive time, a QR code text and a QR image URL, every one a string. Dates
 * and times are kept as separate start and end strings, so any comparison needs parsing first.
 */
package com.fendaria.sport.model.response;

public class CouponDetail extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        /**
         * The coupon state comes as a string, not a number.
         */
        private String spt_coupon_state;
        private String coupon_name;
        private String coupon_desc;
        private String venue_name;
        private String start_date;
        private String end_date;
        private String start_time;
        private String end_time;
        private String phone_number;
        private String receive_time;
        /**
         * The QR data is held twice, as code text here and as an image URL in the next field.
         */
        private String qr_code;
        private String qr_img_url;

        public String getSpt_coupon_state() {
            return spt_coupon_state;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getQr_img_url() {
            return qr_img_url;
        }
    }
}
