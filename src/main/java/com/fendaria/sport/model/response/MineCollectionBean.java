package com.fendaria.sport.model.response;

import java.util.List;

public class MineCollectionBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String venue_id;
        private String venue_name;
        private String address;
        private String price;
        private String is_vip;
        private String isCoupon;
        private String ticket;
        private String field_reserve;
        private List<SptVenuePicListBean> sptVenuePicList;
        private List<VenueFieldTypeBean> venue_field_type;

        public String getVenue_id() {
            return venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice() {
            return price;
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

        public List<SptVenuePicListBean> getSptVenuePicList() {
            return sptVenuePicList;
        }

        public List<VenueFieldTypeBean> getVenue_field_type() {
            return venue_field_type;
        }

        public static class SptVenuePicListBean {
            private String pic_path;

            public String getPic_path() {
                return pic_path;
            }
        }

        public static class VenueFieldTypeBean {
            private String sport_type_name;

            public String getSport_type_name() {
                return sport_type_name;
            }
        }
    }
}
