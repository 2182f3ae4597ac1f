/*
 * Holds the detail of one venue booking order as a tree of plain mutable beans. The outer bean
 * wraps a single ResponseObjBean, which carries order, payment, refund, verification and venue
 * values, plus a list of SptOrderDetlListBean rows for the booked slots and a list of
 * SptOrderDeductBean deduction entries. Every member is read and written through getters and
 * setters with no validation, so any non-primitive field may be null. The one computed member is
 * getPay_type_text, which builds a display label from pay_type instead of returning its own stored
 * field.
 */
package com.fendaria.sport.model.response;

import com.fendaria.sport.model.entity.coupon.SptOrderDeductBean;

import java.util.List;

/**
 * Extends CommonBean and adds only the single responseObj payload; whatever CommonBean declares is
 * inherited unchanged.
 */
public class MineVenuesOrderDetailBean extends CommonBean {

    /**
     * Null until setResponseObj is called, so callers reading any nested order value must check it
     * first or risk a NullPointerException.
     */
    private ResponseObjBean responseObj;

    /**
     * Returns the stored reference as is; there is no lazy creation of an empty ResponseObjBean.
     */
    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested, so it can be created without an outer MineVenuesOrderDetailBean instance; its
     * fields are declared in several groups between methods, which has no effect on storage or
     * access.
     */
    public static class ResponseObjBean {

        /**
         * HandlerBean has no members, so this field can only record whether a handler object is
         * present, never any values inside it.
         */
        private HandlerBean handler;
        private String id_code;
        private String invalid_reason;
        private String invalid_user_name;
        /**
         * Kept as a String rather than a boolean, so callers must compare its text; an unset value
         * is null, not false.
         */
        private String is_expire;
        private String nickname;
        private String orderFieldDate;
        private String order_no;
        private String order_state;
        private String order_state_text;
        private String order_timeout;
        private String order_type;
        private String order_type_text;
        private String overtime;
        /**
         * Money values are mixed in type: pay_amount and refund_amount are strings that callers
         * must parse before arithmetic, while total_amount, unit_price, deduct_amount and the two
         * discounts are numeric.
         */
        private String pay_amount;
        private String pay_time;
        private String pay_type;
        private String pay_type_text;
        private String phone_number;
        private String qr_code;
        private String refund_amount;
        private String refund_no;
        private String refund_settings;
        private String refund_state;
        private String refund_state_text;
        private String refund_time_settings;
        private String remark;
        private String reserve_time;
        private String syn_activity_title;
        /**
         * Primitive double, so an unset total reads as 0.0 rather than null, unlike unit_price and
         * the discount fields, which stay null when absent.
         */
        private double total_amount;
        private Double unit_price;
        private String venue_id;
        private String venue_name;
        private String week;
        /**
         * Booked slot rows for this order; each row repeats order_no and carries its own price,
         * unit_price and refund settings, all as strings.
         */
        private List<SptOrderDetlListBean> sptOrderDetlList;
        /**
         * The element type is left open as List<?>, so readers get Object elements and must cast,
         * and nothing but null can be added through this reference.
         */
        private List<?> sptVenuePicList;
        /**
         * Boxed Double, so null means no discount value was set, which differs from 0.0; unboxing
         * it in arithmetic while null throws a NullPointerException.
         */
        private Double discountBusiMoney;
        private Double discountGovMoney;

        public Double getDiscountBusiMoney() {
            return discountBusiMoney;
        }

        public void setDiscountBusiMoney(Double discountBusiMoney) {
            this.discountBusiMoney = discountBusiMoney;
        }

        public Double getDiscountGovMoney() {
            return discountGovMoney;
        }

        public void setDiscountGovMoney(Double discountGovMoney) {
            this.discountGovMoney = discountGovMoney;
        }

        private String app_user_id;

        public String getApp_user_id() {
            return app_user_id;
        }

        public void setApp_user_id(String app_user_id) {
            this.app_user_id = app_user_id;
        }

        private String attention;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        /**
         * Boxed and null when unset; it is stored apart from sptOrderDeductList, and nothing here
         * keeps it equal to the sum of that list's entries.
         */
        private Double deduct_amount;

        private String  generate_way;
        public String getGenerate_way() {
            return generate_way;
        }

        public void setGenerate_way( String generate_way) {
            this.generate_way = generate_way;
        }

        /**
         * Deduction entries for the order; the getter returns this same list reference, so changes
         * made through it are visible in this bean.
         */
        private List<SptOrderDeductBean> sptOrderDeductList;

        public Double getDeduct_amount() {
            return deduct_amount;
        }

        public void setDeduct_amount( Double deduct_amount) {
            this.deduct_amount = deduct_amount;
        }

        public List<SptOrderDeductBean> getSptOrderDeductList() {
            return sptOrderDeductList;
        }

        public void setSptOrderDeductList(List<SptOrderDeductBean> sptOrderDeductList) {
            this.sptOrderDeductList = sptOrderDeductList;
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

        public String getInvalid_reason() {
            return invalid_reason;
        }

        public void setInvalid_reason(String invalid_reason) {
            this.invalid_reason = invalid_reason;
        }

        public String getInvalid_user_name() {
            return invalid_user_name;
        }

        public void setInvalid_user_name(String invalid_user_name) {
            this.invalid_user_name = invalid_user_name;
        }

        public String getIs_expire() {
            return is_expire;
        }

        public void setIs_expire(String is_expire) {
            this.is_expire = is_expire;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrderFieldDate() {
            return orderFieldDate;
        }

        public void setOrderFieldDate(String orderFieldDate) {
            this.orderFieldDate = orderFieldDate;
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

        public String getOrder_type_text() {
            return order_type_text;
        }

        public void setOrder_type_text(String order_type_text) {
            this.order_type_text = order_type_text;
        }

        public String getOvertime() {
            return overtime;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * Derives the label from pay_type rather than returning the pay_type_text field: the two
         * WeChat codes give "微信支付", the Alipay code gives "支付宝支付", and any other value, including
         * null, falls back to "——". For example, pay_type "WECHAT_PUBLIC" returns "微信支付" whatever
         * setPay_type_text stored, and pay_type "CASH" returns "——".
         */
        public String getPay_type_text() {

            String name="——";
            // Calling equals on the literal rather than on pay_type keeps a null pay_type from
            // throwing; null simply matches no branch and leaves the fallback label.
            if("WECHATPAY_MINIPROGRAM".equals(pay_type)
            || "WECHAT_PUBLIC".equals(pay_type)){
                name="微信支付";
            }else if("ALIPAY_APP_OPEN".equals(pay_type)){
                name="支付宝支付";
            }

            return name;
        }

        /**
         * Writes pay_type_text, but getPay_type_text never reads that field, so a value stored
         * here is not what the getter returns; to change the label a caller must change pay_type.
         */
        public void setPay_type_text(String pay_type_text) {
            this.pay_type_text = pay_type_text;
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

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRefund_no() {
            return refund_no;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
        }

        public String getRefund_settings() {
            return refund_settings;
        }

        public void setRefund_settings(String refund_settings) {
            this.refund_settings = refund_settings;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public String getRefund_state_text() {
            return refund_state_text;
        }

        public void setRefund_state_text(String refund_state_text) {
            this.refund_state_text = refund_state_text;
        }

        public String getRefund_time_settings() {
            return refund_time_settings;
        }

        public void setRefund_time_settings(String refund_time_settings) {
            this.refund_time_settings = refund_time_settings;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(String reserve_time) {
            this.reserve_time = reserve_time;
        }

        public String getSyn_activity_title() {
            return syn_activity_title;
        }

        public void setSyn_activity_title(String syn_activity_title) {
            this.syn_activity_title = syn_activity_title;
        }

        /**
         * Returns 0.0 when no total was ever set, since the field is a primitive.
         */
        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * May return null; callers that unbox the result into a double must handle that case.
         */
        public Double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(Double unit_price) {
            this.unit_price = unit_price;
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

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<SptOrderDetlListBean> getSptOrderDetlList() {
            return sptOrderDetlList;
        }

        public void setSptOrderDetlList(List<SptOrderDetlListBean> sptOrderDetlList) {
            this.sptOrderDetlList = sptOrderDetlList;
        }

        /**
         * Returns the stored wildcard list unchanged, so elements come back as Object.
         */
        public List<?> getSptVenuePicList() {
            return sptVenuePicList;
        }

        public void setSptVenuePicList(List<?> sptVenuePicList) {
            this.sptVenuePicList = sptVenuePicList;
        }

        /**
         * Empty type with no fields or methods; an instance carries no data beyond its own
         * existence.
         */
        public static class HandlerBean {
        }

        /**
         * One booked slot of the order; every value here, including price and unit_price, is a
         * String, unlike the Double unit_price of the enclosing ResponseObjBean.
         */
        public static class SptOrderDetlListBean {
            private String begin_time;
            private String date;
            private String field_name;
            private String field_no;
            private String order_no;
            /**
             * price and unit_price are separate strings; nothing in this class derives one from
             * the other or checks that they agree.
             */
            private String price;
            private String sport_type_name;
            private String sub_order_no;
            /**
             * time_range, begin_time, start_time and end_time are independent fields; setting one
             * does not update the others, so callers must fill whichever ones their reader uses.
             */
            private String time_range;
            private String start_time;
            private String end_time;
            private String field_id;
            /**
             * Per-slot refund rules, stored separately from the order-level refund_settings and
             * refund_time_settings of the same names in ResponseObjBean; changing one level leaves
             * the other untouched.
             */
            private String refund_settings;
            private String refund_time_settings;
            private String unit_price;

            public String getField_id() {
                return field_id;
            }

            public void setField_id(String field_id) {
                this.field_id = field_id;
            }

            public String getRefund_settings() {
                return refund_settings;
            }

            public void setRefund_settings(String refund_settings) {
                this.refund_settings = refund_settings;
            }

            public String getRefund_time_settings() {
                return refund_time_settings;
            }

            public void setRefund_time_settings(String refund_time_settings) {
                this.refund_time_settings = refund_time_settings;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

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

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * Second group of order fields; declaring them after the nested classes changes nothing
         * about how they are stored or accessed.
         */
        private String allinpay_order_no;
        private String allinpay_trade_no;
        private String can_refund_time;
        private String create_time;
        private String field_time;
        private String field_type_name;
        private String head_pic;
        private String invalid_time;
        private String invalid_user_id;
        private String join_id;
        private String match_id;
        /**
         * nick_name sits alongside nickname as two unrelated fields with their own accessors;
         * filling one leaves the other null.
         */
        private String nick_name;
        /**
         * Primitive int, so an unset purchase count reads as 0 rather than null.
         */
        private int purchase_num;
        private String real_name;

        /**
         * The only camel-case coupon identifier here; it is stored independently of the deduction
         * list and of deduct_amount.
         */
        private String receivedCouponId;

        /**
         * reserve_date is kept apart from reserve_time and orderFieldDate; no accessor combines or
         * compares them.
         */
        private String reserve_date;
        private String sport_type_id;
        /**
         * Same name as sport_type_name in each SptOrderDetlListBean, but the order value and the
         * slot values are stored independently.
         */
        private String sport_type_name;
        private String syn_activity_id;
        private String third_no;
        private String ticket_id;
        private String ticket_name;
        private String verify_time;
        private String verify_user_id;
        private String refund_time;
        /**
         * venue_state is a free string; this class does not compare it with order_state or
         * refund_state.
         */
        private String venue_state;

        /**
         * A raw string with no parsing, so any comparison against the current date must be done by
         * the caller.
         */
        private String can_use_end_date;

        public String getReceivedCouponId() {
            return receivedCouponId;
        }

        public void setReceivedCouponId(String receivedCouponId) {
            this.receivedCouponId = receivedCouponId;
        }

        public String getCan_use_end_date() {
            return can_use_end_date;
        }

        public void setCan_use_end_date(String can_use_end_date) {
            this.can_use_end_date = can_use_end_date;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public void setField_type_name(String field_type_name) {
            this.field_type_name = field_type_name;
        }

        public String getVenue_state() {
            return venue_state;
        }

        public void setVenue_state(String venue_state) {
            this.venue_state = venue_state;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getAllinpay_order_no() {
            return allinpay_order_no;
        }

        public void setAllinpay_order_no(String allinpay_order_no) {
            this.allinpay_order_no = allinpay_order_no;
        }

        public String getAllinpay_trade_no() {
            return allinpay_trade_no;
        }

        public void setAllinpay_trade_no(String allinpay_trade_no) {
            this.allinpay_trade_no = allinpay_trade_no;
        }

        public String getCan_refund_time() {
            return can_refund_time;
        }

        public void setCan_refund_time(String can_refund_time) {
            this.can_refund_time = can_refund_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getField_time() {
            return field_time;
        }

        public void setField_time(String field_time) {
            this.field_time = field_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getInvalid_time() {
            return invalid_time;
        }

        public void setInvalid_time(String invalid_time) {
            this.invalid_time = invalid_time;
        }

        public String getInvalid_user_id() {
            return invalid_user_id;
        }

        public void setInvalid_user_id(String invalid_user_id) {
            this.invalid_user_id = invalid_user_id;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        /**
         * Returns 0 when no count was set, which callers cannot tell apart from an explicit zero.
         */
        public int getPurchase_num() {
            return purchase_num;
        }

        public void setPurchase_num(int purchase_num) {
            this.purchase_num = purchase_num;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getReserve_date() {
            return reserve_date;
        }

        public void setReserve_date(String reserve_date) {
            this.reserve_date = reserve_date;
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

        public String getSyn_activity_id() {
            return syn_activity_id;
        }

        public void setSyn_activity_id(String syn_activity_id) {
            this.syn_activity_id = syn_activity_id;
        }

        public String getThird_no() {
            return third_no;
        }

        public void setThird_no(String third_no) {
            this.third_no = third_no;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getVerify_user_id() {
            return verify_user_id;
        }

        public void setVerify_user_id(String verify_user_id) {
            this.verify_user_id = verify_user_id;
        }
    }
}
