/*
 * Wraps a list of IndexBanner items in responseObj, which is null until set and stored by
 * reference, beside whatever CommonBean holds.
 */
package com.fendaria.sport.model.response;

import java.util.ArrayList;

public class HomeBanner extends CommonBean {
    private ArrayList<IndexBanner> responseObj;

    public ArrayList<IndexBanner> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ArrayList<IndexBanner> responseObj) {
        this.responseObj = responseObj;
    }

}
