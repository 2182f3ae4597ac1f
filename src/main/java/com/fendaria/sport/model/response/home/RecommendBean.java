/*
 * Carries its own success flag and a list of strings, without CommonBean; success reads false when
 * absent.
 */
package com.fendaria.sport.model.response.home;

import java.util.List;

public class RecommendBean {

    private boolean success;
    private List<String> responseObj;

    public boolean getSuccess() {
        return success;
    }

    public List<String> getResponseObj() {
        return responseObj;
    }
}
