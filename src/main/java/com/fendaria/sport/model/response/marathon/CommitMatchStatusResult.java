/*
 * Plain Serializable holder for six String fields and an int medal count, each with a getter and
 * setter and no checks.
 */
package com.fendaria.sport.model.response.marathon;

import java.io.Serializable;

/**
 * Every field is a String or an int, both serializable, so Java serialization of an instance needs
 * no extra handling.
 */
public class CommitMatchStatusResult implements Serializable {

    private String finishMedalImg;
    private String medalImg;
    private String recordId;
    private String matchGroup;
    private String matchName;
    /**
     * isReach is a String, not a boolean, so its encoding is whatever the setter receives.
     */
    private String isReach;
    /**
     * Unlike the String fields, which start null, medalCount starts at 0 when never set.
     */
    private int medalCount;

    public String getFinishMedalImg() {
        return finishMedalImg;
    }

    public void setFinishMedalImg(String finishMedalImg) {
        this.finishMedalImg = finishMedalImg;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getIsReach() {
        return isReach;
    }

    public void setIsReach(String isReach) {
        this.isReach = isReach;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }
}
