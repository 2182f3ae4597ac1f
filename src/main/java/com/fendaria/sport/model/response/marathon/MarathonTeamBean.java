/*
 * A team with its id, name, description, head picture URL, captain, member count, member limit and
 * a joined flag, all stored as text.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonTeamBean {

    private String teamId;
    private String teamName;
    private String teamDesc;
    private String teamHeadUrl;
    private String captainName;
    /**
     * counts and limitNum are separate strings; a caller checking whether a team is full parses
     * both, e.g. "8" and "10" give 8 < 10, so the team is not full.
     */
    private String counts;
    private String limitNum;
    private String isJoinTeam;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getTeamHeadUrl() {
        return teamHeadUrl;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getCounts() {
        return counts;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getIsJoinTeam() {
        return isJoinTeam;
    }
}
