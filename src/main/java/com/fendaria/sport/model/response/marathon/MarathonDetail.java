/*
 * Mutable holder for a match's detail: times, state and join status, text fields, ids, several
 * flag-like values and a group list, each with a plain getter and setter. No field is parsed,
 * validated or defaulted, so every getter returns exactly what was set, and null when nothing was.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonDetail {

    /**
     * Like isInvitation, isRealName, isCanCreateTeam, captainEdit and havaPreTeam, this flag is
     * kept as a String rather than a boolean, so its values are whatever the setter receives and
     * any comparison is left to the caller.
     */
    private String isJoinFull;
    private String matchState;
    private String startTime;
    private String matchName;
    private String themeImgUrl;
    private String isInvitation;
    private String orderNo;
    private String isRealName;
    /**
     * Start and end times, here and in the other time fields, are stored as text and never
     * compared or parsed in this class.
     */
    private String joinEndTime;
    private String endTime;
    private String joinStatus;
    private String matchId;
    private String introduction;
    private String joinStartTime;
    /**
     * Returned as set; unlike Marathon.getTeamGoals there is no "0" substitution for empty text,
     * so callers that parse it must handle null and empty themselves.
     */
    private String teamGoal;
    private String isCanCreateTeam;
    private String captainEdit;
    /**
     * Plain text with no link to the other fields; nothing here checks it against matchId or
     * isCanCreateTeam.
     */
    private String myTeamId;
    private String havaPreTeam;

    /**
     * Stored and returned by reference, so a list passed in and the one returned are the same
     * object; null until set.
     */
    private List<String> matchGroupList;

    public String getIsInvitation() {
        return isInvitation;
    }

    public void setIsInvitation(String isInvitation) {
        this.isInvitation = isInvitation;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(String joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public String getIsJoinFull() {
        return isJoinFull;
    }

    public void setIsJoinFull(String isJoinFull) {
        this.isJoinFull = isJoinFull;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getThemeImgUrl() {
        return themeImgUrl;
    }

    public void setThemeImgUrl(String themeImgUrl) {
        this.themeImgUrl = themeImgUrl;
    }

    public List<String> getMatchGroupList() {
        return matchGroupList;
    }

    public void setMatchGroupList(List<String> matchGroupList) {
        this.matchGroupList = matchGroupList;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getJoinStartTime() {
        return joinStartTime;
    }

    public void setJoinStartTime(String joinStartTime) {
        this.joinStartTime = joinStartTime;
    }

    public String getTeamGoal() {
        return teamGoal;
    }

    public void setTeamGoal(String teamGoal) {
        this.teamGoal = teamGoal;
    }

    public String getIsCanCreateTeam() {
        return isCanCreateTeam;
    }

    public void setIsCanCreateTeam(String isCanCreateTeam) {
        this.isCanCreateTeam = isCanCreateTeam;
    }

    public String getCaptainEdit() {
        return captainEdit;
    }

    public void setCaptainEdit(String captainEdit) {
        this.captainEdit = captainEdit;
    }

    public String getMyTeamId() {
        return myTeamId;
    }

    public void setMyTeamId(String myTeamId) {
        this.myTeamId = myTeamId;
    }

    public String getHavaPreTeam() {
        return havaPreTeam;
    }

    public void setHavaPreTeam(String havaPreTeam) {
        this.havaPreTeam = havaPreTeam;
    }
}
