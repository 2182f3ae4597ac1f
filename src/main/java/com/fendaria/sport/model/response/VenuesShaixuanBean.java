/*
 * Lists venues for a filtered view. Each entry extends MineCollectionBean's entry and adds
 * distance, latitude, longitude and sport type id, all as text.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesShaixuanBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /** A venue as MineCollectionBean gives it, with its distance, place and sport type. */
    public static class ResponseObjBean extends MineCollectionBean.ResponseObjBean {
        private String distance;
        /**
         * The coordinates are strings: Double.parseDouble("30.5") gives 30.5, while null throws
         * NullPointerException.
         */
        private String latitude;
        private String longitude;
        private String sport_type_id;

        public String getDistance() {
            return distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSport_type_id() {
            return sport_type_id;
        }
    }
}
