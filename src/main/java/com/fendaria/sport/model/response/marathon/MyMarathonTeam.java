/*
 * Holds one team from the user's team list as strings: identifiers, names, poster and head image
 * URLs, creation time, goal, state, sizes and the match id. Only getTeamCount transforms its
 * value, returning "0" when empty. Every other getter returns the stored value as set.
 */
package com.fendaria.sport.model.response.marathon;

import com.fendaria.sport.widget.view.TextUtil;

public class MyMarathonTeam {
    private String teamId; // team id
    private String teamImgUrl; // posters
    private String teamName; // team name
    private String captainName; // team head
    /**
     * teamCount, counts and limitNum are separate strings, and this class does not relate them to
     * each other.
     */
    private String teamCount; // team size
    private String createTime; // creation time
    private String matchName; //Marathon name
    /**
     * Stored as text and returned unparsed, so any suffix in the string stays there.
     */
    private String teamGoal; // team goal
    private String teamState;
    private String counts;
    private String teamHeadUrl;
    private String limitNum;
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeamGoal() {
        return teamGoal;
    }

    public void setTeamGoal(String teamGoal) {
        this.teamGoal = teamGoal;
    }

    public String getTeamState() {
        return teamState;
    }

    public void setTeamState(String teamState) {
        this.teamState = teamState;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamImgUrl() {
        return teamImgUrl;
    }

    public void setTeamImgUrl(String teamImgUrl) {
        this.teamImgUrl = teamImgUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    /**
     * An empty team size comes back as "0", so a caller that shows or parses it never gets empty
     * text. counts and limitNum get no such default, and MarathonTeamDetailBean.getTeamCount
     * returns its value unchanged.
     */
    public String getTeamCount() {
        return TextUtil.isEmpty(teamCount) ? "0" : teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getTeamHeadUrl() {
        return teamHeadUrl;
    }

    public void setTeamHeadUrl(String teamHeadUrl) {
        this.teamHeadUrl = teamHeadUrl;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }
}
