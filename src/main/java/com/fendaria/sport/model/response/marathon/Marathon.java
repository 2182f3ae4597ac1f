/*
 * Holds one match entry as strings plus a group list, and derives team progress from two of them,
 * teamGoals and completedGoals. isMatchFinish compares the parsed values, getCompletedGoalsInt
 * returns completed progress in hundredths capped at the goal, and the getters for both fields
 * substitute "0" when TextUtil.isEmpty reports them empty. Setters store raw text, so the derived
 * methods read whatever was set last; the only order they need is that those two fields be set
 * first.
 */
package com.fendaria.sport.model.response.marathon;

import com.fendaria.sport.widget.view.TextUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 赛事列表
 *
 */
public class Marathon {
    private String matchId;
    private String matchName;
    private String startTime;
    private String endTime;
    private String matchState;
    //剩余时间
    private String surplusTime;
    /**
     * Stored and returned by reference, not copied.
     */
    private List<String> matchGroupList;
    //报名结束时间
    private String joinEndTime;
    //报名开始时间
    private String joinStartTime;
    //赛事类型id
    private String matchType;
    //赛事奖牌url
    private String medalImgUrl;
    //赛事主题照片
    private String themeImgUrl;
    //赛事分组id
    private String matchGroup;
    //赛事分组name
    private String matchGroupName;
    //报名状态
    private String joinStatus;
    private String joinId;
    private String teamId;
    /**
     * Raw goal text as set; it is parsed with Double.parseDouble only when a derived method runs,
     * so bad text fails there, not in the setter.
     */
    private String teamGoals;
    private String completedGoals;
    /**
     * Returned as set, without the "0" substitution the goal getters apply.
     */
    private String matchMileage;

    /**
     * True when the completed amount reaches the team goal, compared as parsed, not truncated to
     * hundredths. A value that TextUtil.isEmpty reports empty counts as 0, so with both empty the
     * result is true. Text that is not a number throws NumberFormatException.
     */
    public boolean isMatchFinish() {
        double completeGoals;
        double targetGoals = 0;
        if (TextUtil.isEmpty(teamGoals)) {//目标
            targetGoals = 0;
        } else {
            targetGoals = Double.parseDouble(teamGoals);
        }
        if (TextUtil.isEmpty(completedGoals)) {//完成
            completeGoals = 0;
        } else {
            completeGoals = Double.parseDouble(completedGoals);
        }
        return completeGoals >= targetGoals;
    }

    /**
     * Returns "0" in place of empty text, so reading it and setting it back turns an empty value
     * into "0".
     */
    public String getCompletedGoals() {
        return TextUtil.isEmpty(completedGoals) ? "0" : completedGoals;
    }

    /**
     * Completed progress in hundredths, capped at the goal: teamGoals "42.195" gives 4219 (4219.5
     * truncated) and completedGoals "50.5" gives 5050, so the result is 4219. Empty values count
     * as 0 and non-numeric text throws NumberFormatException.
     */
    public int getCompletedGoalsInt() {
        int targetGoals = 0;
        if (TextUtil.isEmpty(teamGoals)) {//目标
            targetGoals = 0;
        } else {
            // BigDecimal.valueOf goes through Double.toString, so shifting the point is exact:
            // 0.29 becomes 29, whereas 0.29 * 100 in double arithmetic is 28.999999999999996 and
            // would cast to 28. The int cast then drops any fraction toward zero and clamps values
            // beyond the int range.
            targetGoals = (int) BigDecimal.valueOf(Double.parseDouble(teamGoals)).movePointRight(2).doubleValue();
        }
        int completeGoals;
        if (TextUtil.isEmpty(completedGoals)) {//完成
            completeGoals = 0;
        } else {
            completeGoals = (int) BigDecimal.valueOf(Double.parseDouble(completedGoals)).movePointRight(2).doubleValue();
        }
        // Returns the smaller of the two, so progress never exceeds the goal; with an empty goal
        // the cap is 0.
        return completeGoals < targetGoals ? completeGoals : targetGoals;
    }

    public void setCompletedGoals(String completedGoals) {
        this.completedGoals = completedGoals;
    }

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Same "0" substitution as getCompletedGoals; isMatchFinish and getCompletedGoalsInt read the
     * field directly and apply their own empty check.
     */
    public String getTeamGoals() {
        return TextUtil.isEmpty(teamGoals) ? "0" : teamGoals;
    }

    public void setTeamGoals(String teamGoals) {
        this.teamGoals = teamGoals;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMedalImgUrl() {
        return medalImgUrl;
    }

    public void setMedalImgUrl(String medalImgUrl) {
        this.medalImgUrl = medalImgUrl;
    }

    public String getMatchMileage() {
        return matchMileage;
    }

    public void setMatchMileage(String matchMileage) {
        this.matchMileage = matchMileage;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getMatchGroupName() {
        return matchGroupName;
    }

    public void setMatchGroupName(String matchGroupName) {
        this.matchGroupName = matchGroupName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getThemeImgUrl() {
        return themeImgUrl;
    }

    public void setThemeImgUrl(String themeImgUrl) {
        this.themeImgUrl = themeImgUrl;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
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

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    public List<String> getMatchGroupList() {
        return matchGroupList;
    }

    public void setMatchGroupList(List<String> matchGroupList) {
        this.matchGroupList = matchGroupList;
    }

    public String getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(String joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public String getJoinStartTime() {
        return joinStartTime;
    }

    public void setJoinStartTime(String joinStartTime) {
        this.joinStartTime = joinStartTime;
    }

}
