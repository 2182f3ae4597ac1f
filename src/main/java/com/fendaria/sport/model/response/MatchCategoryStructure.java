/*
 * Holds a reply whose single object gives a category number as text, read through getResponseObj
 * and then getCategory_num.
 */
package com.fendaria.sport.model.response;

public class MatchCategoryStructure extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String category_num;

        public String getCategory_num() {
            return category_num;
        }
    }
}
