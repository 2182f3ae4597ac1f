/*
 * A status as a display name and a value, both text and read-only.
 */
package com.fendaria.sport.model.response.matchManage;

public class MatchManageStatusBean {

    private String statusName;
    private String statusValue;

    public String getStatusName() {
        return statusName;
    }

    public String getStatusValue() {
        return statusValue;
    }
}
