/*
 * Carries the support counts for the A and B sides of a live activity as two independent Strings.
 * Each is null until set, so callers must parse them before comparing or adding.
 */
package com.fendaria.sport.model.response.media;

public class LiveSupportBean {

    private String againstAsupportNum;
    private String againstBsupportNum;

    public String getAgainstAsupportNum() {
        return againstAsupportNum;
    }

    public void setAgainstAsupportNum(String againstAsupportNum) {
        this.againstAsupportNum = againstAsupportNum;
    }

    public String getAgainstBsupportNum() {
        return againstBsupportNum;
    }

    public void setAgainstBsupportNum(String againstBsupportNum) {
        this.againstBsupportNum = againstBsupportNum;
    }
}
