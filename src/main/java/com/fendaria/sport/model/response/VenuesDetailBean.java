/*
 * Models a single-venue detail response. The outer bean carries success, message and errCode, and
 * a nested ResponseObjBean holds the venue's text fields plus four lists of nested types for field
 * types, sport types, sub-info items and pictures. Most accessors return stored values unchanged.
 * The exceptions are the four flag getters for is_vip, showCoupon, showPitch and showGroup, which
 * turn a stored string into a boolean, and SptFieldTypeListBean.getCanReservedDayNum, which turns
 * its string into an int with a default. The picture type declared here is distinct from the
 * VenuesShaixuanBean one used by VenuesBean.
 */
package com.fendaria.sport.model.response;

import com.fendaria.sport.widget.view.TextUtil;

import java.util.List;

/**
 * Unlike VenuesBean and VenuesDetailExperienceTicketBean, this class does not extend CommonBean
 * and declares success, message and errCode itself.
 */
public class VenuesDetailBean {

    private ResponseObjBean responseObj;
    /**
     * errCode is text and stays null when not supplied, while the primitive success reads false
     * when absent.
     */
    private String errCode;
    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Venue detail payload. String fields are stored as given, and conversion happens only on
     * read, in the four flag getters.
     */
    public static class ResponseObjBean {

        private String address;
        /**
         * consult_number is text, so formatting such as leading zeros or separators is preserved
         * exactly as received.
         */
        private String consult_number;
        private String current_user_id;
        private HandlerBean handler;
        /**
         * is_collection has no boolean getter, unlike is_vip, so callers compare its text
         * themselves.
         */
        private String is_collection;
        /**
         * latitude and longitude are strings; a map or distance calculation must parse them first,
         * e.g. Double.parseDouble("31.23") yields 31.23, and malformed text throws.
         */
        private String latitude;
        private String longitude;
        private String venue_desc;
        /**
         * venue_desc and venue_desc_text are separate fields with independent accessors, and
         * nothing here derives one from the other.
         */
        private String venue_desc_text;

        private String venue_id;
        private String venue_name;
        /**
         * venue_open_time_text is a ready-made string, separate from the per-field-type begin_time
         * and end_time held in SptFieldTypeListBean.
         */
        private String venue_open_time_text;
        /**
         * All four lists are stored and returned by reference and are null until set, so callers
         * should check for null before iterating.
         */
        private List<SptFieldTypeListBean> sptFieldTypeList;
        private List<SptSportTypeListBean> sptSportTypeList;
        private List<SptSubinfoListBean> sptSubinfoList;
        private List<SptVenuePicListBean> sptVenuePicList;

        private String is_vip;// 1-标示为vip

        /**
         * The show* values are kept as strings, but their getters expose booleans, and only the
         * exact text "1" yields true.
         */
        private String showCoupon;
        private String showPitch;
        private String showGroup;
        
        /**
         * Uses "1".equals(is_vip), which cannot throw on null: "1" gives true, while null, "0", ""
         * or " 1" all give false. The getter returns boolean and the setter takes a String, so the
         * raw stored text cannot be read back through this class.
         */
        public boolean getIs_vip() {
            return "1".equals(is_vip) ? true : false;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public List<SptFieldTypeListBean> getSptFieldTypeList() {
            return sptFieldTypeList;
        }

        public void setSptFieldTypeList(List<SptFieldTypeListBean> sptFieldTypeList) {
            this.sptFieldTypeList = sptFieldTypeList;
        }

        public String getVenue_desc_text() {
            return venue_desc_text;
        }

        public void setVenue_desc_text(String venue_desc_text) {
            this.venue_desc_text = venue_desc_text;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getVenue_open_time_text() {
            return venue_open_time_text;
        }

        public void setVenue_open_time_text(String venue_open_time_text) {
            this.venue_open_time_text = venue_open_time_text;
        }

        public List<SptSportTypeListBean> getSptSportTypeList() {
            return sptSportTypeList;
        }

        public void setSptSportTypeList(List<SptSportTypeListBean> sptSportTypeList) {
            this.sptSportTypeList = sptSportTypeList;
        }

        public List<SptSubinfoListBean> getSptSubinfoList() {
            return sptSubinfoList;
        }

        public void setSptSubinfoList(List<SptSubinfoListBean> sptSubinfoList) {
            this.sptSubinfoList = sptSubinfoList;
        }

        public List<SptVenuePicListBean> getSptVenuePicList() {
            return sptVenuePicList;
        }

        public void setSptVenuePicList(List<SptVenuePicListBean> sptVenuePicList) {
            this.sptVenuePicList = sptVenuePicList;
        }

        /**
         * Same "1"-only rule as getIs_vip, shared by getShowPitch and getShowCoupon; a stored "2",
         * for example, reads as false.
         */
        public boolean getShowGroup() {
            return "1".equals(showGroup) ? true : false;
        }

        public void setShowGroup(String showGroup) {
            this.showGroup = showGroup;
        }

        public boolean getShowPitch() {
            return "1".equals(showPitch) ? true : false;
        }

        public void setShowPitch(String showPitch) {
            this.showPitch = showPitch;
        }

        public boolean getShowCoupon() {
            return "1".equals(showCoupon) ? true : false;
        }

        public void setShowCoupon(String showCoupon) {
            this.showCoupon = showCoupon;
        }

        /**
         * Declares no fields, so handler content is not retained beyond whether the object is
         * present.
         */
        public static class HandlerBean {
        }

        /**
         * One field type of the venue, with sport type, price, pay type, time window and a
         * reservable-day count, plus an untyped list of fields.
         */
        public static class SptFieldTypeListBean {

            /**
             * begin_time and end_time are unparsed strings, so comparing them as times needs
             * parsing by the caller.
             */
            private String begin_time;
            /**
             * canReservedDayNum is stored as text; its setter takes a String, while its
             * int-returning getter appears at the end of this class.
             */
            private String canReservedDayNum;
            private String end_time;
            private String field_type_id;
            private String field_type_name;
            private String pay_type;
            /**
             * price is text, so arithmetic needs parsing first, e.g. new BigDecimal("25.00").
             */
            private String price;
            private String sport_type_id;
            private String sport_type_name;
            /**
             * sptFieldList holds untyped elements (List<?>), so readers cast each entry.
             */
            private List<?> sptFieldList;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public void setCanReservedDayNum(String canReservedDayNum) {
                this.canReservedDayNum = canReservedDayNum;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getField_type_id() {
                return field_type_id;
            }

            public void setField_type_id(String field_type_id) {
                this.field_type_id = field_type_id;
            }

            public String getField_type_name() {
                return field_type_name;
            }

            public void setField_type_name(String field_type_name) {
                this.field_type_name = field_type_name;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public List<?> getSptFieldList() {
                return sptFieldList;
            }

            public void setSptFieldList(List<?> sptFieldList) {
                this.sptFieldList = sptFieldList;
            }

            // falls back to 7 days when the server sends no value
            public int getCanReservedDayNum() {
                // For any value TextUtil.isEmpty does not treat as empty, Integer.parseInt must
                // succeed: "14" gives 14, but "14 " or "two" throws NumberFormatException. The
                // exception is not caught here and reaches the caller, and values beyond int
                // range, such as "3000000000", throw the same way.
                return TextUtil.isEmpty(canReservedDayNum) ? 7 : Integer.parseInt(canReservedDayNum);
            }
        }

        /**
         * A sport type linked to the venue; all values, including create_time, are plain strings.
         */
        public static class SptSportTypeListBean {

            private String create_time;
            private String sport_type_desc;
            private String sport_type_id;
            private String sport_type_name;
            /**
             * user_id and user_name are stored side by side, with no check that they belong
             * together.
             */
            private String user_id;
            private String user_name;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSport_type_desc() {
                return sport_type_desc;
            }

            public void setSport_type_desc(String sport_type_desc) {
                this.sport_type_desc = sport_type_desc;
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

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * One sub-info item, with content, icon, type and owner codes, their display texts, and
         * creation and modification details.
         */
        public static class SptSubinfoListBean {

            /**
             * Creation and modification each come as a time, an id and a name, all stored as plain
             * text.
             */
            private String create_time;
            private String create_user_id;
            private String create_user_name;
            private String modify_time;
            private String modify_user_id;
            private String modify_user_name;
            private String owner_type;
            private String owner_type_text;
            /**
             * select_sport_type and sport_type_id are separate strings, and no accessor here links
             * them to sptSportTypeList, whose elements are untyped.
             */
            private String select_sport_type;
            private String sport_type_id;
            private String sport_type_name;
            private String subinfo_content;
            private String subinfo_icon;
            private String subinfo_id;
            /**
             * Codes and their *_text counterparts (owner_type, subinfo_type) are stored
             * separately, and no mapping between them exists in this class.
             */
            private String subinfo_type;
            private String subinfo_type_text;
            private List<?> sptSportTypeList;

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

            public String getCreate_user_name() {
                return create_user_name;
            }

            public void setCreate_user_name(String create_user_name) {
                this.create_user_name = create_user_name;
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

            public String getOwner_type() {
                return owner_type;
            }

            public void setOwner_type(String owner_type) {
                this.owner_type = owner_type;
            }

            public String getOwner_type_text() {
                return owner_type_text;
            }

            public void setOwner_type_text(String owner_type_text) {
                this.owner_type_text = owner_type_text;
            }

            public String getSelect_sport_type() {
                return select_sport_type;
            }

            public void setSelect_sport_type(String select_sport_type) {
                this.select_sport_type = select_sport_type;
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

            public String getSubinfo_content() {
                return subinfo_content;
            }

            public void setSubinfo_content(String subinfo_content) {
                this.subinfo_content = subinfo_content;
            }

            public String getSubinfo_icon() {
                return subinfo_icon;
            }

            public void setSubinfo_icon(String subinfo_icon) {
                this.subinfo_icon = subinfo_icon;
            }

            public String getSubinfo_id() {
                return subinfo_id;
            }

            public void setSubinfo_id(String subinfo_id) {
                this.subinfo_id = subinfo_id;
            }

            public String getSubinfo_type() {
                return subinfo_type;
            }

            public void setSubinfo_type(String subinfo_type) {
                this.subinfo_type = subinfo_type;
            }

            public String getSubinfo_type_text() {
                return subinfo_type_text;
            }

            public void setSubinfo_type_text(String subinfo_type_text) {
                this.subinfo_type_text = subinfo_type_text;
            }

            public List<?> getSptSportTypeList() {
                return sptSportTypeList;
            }

            public void setSptSportTypeList(List<?> sptSportTypeList) {
                this.sptSportTypeList = sptSportTypeList;
            }
        }

        /**
         * One venue picture; pic_path is returned exactly as stored, with no prefix or validation
         * added here.
         */
        public static class SptVenuePicListBean {

            private String create_time;
            private String create_user_id;
            private String pic_id;
            private String pic_path;
            /**
             * venue_id is repeated on each picture, and nothing here checks that it matches the
             * enclosing ResponseObjBean's venue_id.
             */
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
