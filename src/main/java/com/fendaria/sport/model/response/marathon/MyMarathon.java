/*
 * Holds a user's marathon summary: a flag string for showing the settings icon, the signed-up and
 * finished counts as text, and the list of Marathon entries.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MyMarathon {
    private String showSetting; // Whether to show the "Settings" icon
    private String signCount;// Number signed up
    private String finishCount;// Number of completion
    /**
     * The two counts are stored separately and are not computed from this list, so they need not
     * equal its size.
     */
    private List<Marathon> myMatchList;

    public String getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(String showSetting) {
        this.showSetting = showSetting;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }

    public List<Marathon> getMyMatchList() {
        return myMatchList;
    }

    public void setMyMatchList(List<Marathon> myMatchList) {
        this.myMatchList = myMatchList;
    }
}
