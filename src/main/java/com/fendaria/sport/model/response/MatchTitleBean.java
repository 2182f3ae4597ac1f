/*
 * Holds a list of sport types. Each entry gives a type id and a type name, both as text and read
 * only through getters.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchTitleBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String sport_type_id;
        private String sport_type_name;

        public String getSport_type_id() {
            return sport_type_id;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }
    }
}
