/*
 * Holds a reply whose single object carries only a message id, read through getResponseObj and
 * then getMessage_id.
 */
package com.fendaria.sport.model.response;

public class InsuranceBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String message_id;

        public String getMessage_id() {
            return message_id;
        }
    }
}
