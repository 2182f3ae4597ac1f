/*
 * Holds a list of nested objects that declare no fields, so each element carries nothing beyond
 * its presence.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class YouhuiquanBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
    }
}
