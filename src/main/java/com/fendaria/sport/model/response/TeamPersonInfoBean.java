/*
 * Holds one nested object that declares no fields, so it carries nothing beyond CommonBean and
 * whether responseObj is present.
 */
package com.fendaria.sport.model.response;

public class TeamPersonInfoBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
    }
}
