/*
 * Holds a list of venues. Each entry keeps all that VenuesRecommendBean.ResponseObjBean holds and
 * adds a list of field types.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MineCollectionBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /** A venue as VenuesRecommendBean gives it, with its field types. */
    public static class ResponseObjBean extends VenuesRecommendBean.ResponseObjBean {
        /**
         * Null until filled; each entry in it carries only a sport type name.
         */
        private List<VenueFieldTypeBean> venue_field_type;

        public List<VenueFieldTypeBean> getVenue_field_type() {
            return venue_field_type;
        }

        public static class VenueFieldTypeBean {
            private String sport_type_name;

            public String getSport_type_name() {
                return sport_type_name;
            }
        }
    }
}
