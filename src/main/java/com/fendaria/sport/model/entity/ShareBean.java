/*
 * Holds what is needed to share an activity: the current URL, title, description and detail theme
 * URL. All are strings and can only be read through getters.
 */
package com.fendaria.sport.model.entity;

public class ShareBean {

    private String currentUrl;
    private String activityTitle;
    private String activityDesc;
    private String detailThemeUrl;

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getDetailThemeUrl() {
        return detailThemeUrl;
    }
}
