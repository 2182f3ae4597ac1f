/*
 * Mutable holder for a single joinId string, null until set.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonComminJoinResult {

    private String joinId;

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }
}
