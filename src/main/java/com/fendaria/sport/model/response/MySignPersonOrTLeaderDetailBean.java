/*
 * A reply type whose inner object declares no fields, so getResponseObj gives either null or an
 * empty holder.
 */
package com.fendaria.sport.model.response;

public class MySignPersonOrTLeaderDetailBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
    }
}
