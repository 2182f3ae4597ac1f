/*
 * Holds the detail of one marathon team as plain strings, one field per value: team, captain,
 * match, region, membership and join-state data, plus an order number. Each accessor is a direct
 * get or set except getTeamRunningMileageInt, which parses the team goal and the team running
 * distance and returns the distance in hundredths of the stored unit, capped at the goal. No field
 * is checked or converted on set. Flags such as isFull or isInvitation therefore keep whatever
 * text was stored, and callers compare that text themselves.
 */
package com.fendaria.sport.model.response.marathon;

import com.fendaria.sport.widget.view.TextUtil;

import java.math.BigDecimal;

public class MarathonTeamDetailBean {
    private String teamName; // team name
    private String teamHeadUrl; // team icon
    private String teamDistributorUrl; // team posters
    private String captainName; // team captain
    private String captainPhone; // team captain phone
    private String captainHeadUrl; // team captain icon

    private String matchName; // marathon name
    /**
     * Held as text like totalTeamCount, so checking whether the team has room needs both values
     * parsed. isFull is a separate field, and this class does not keep it in step with the two
     * counts.
     */
    private String teamCount; // number of team members
    private String totalTeamCount; // maximum number of members
    private String teamDesc; // team Description
    private String isInvitation; // whether joining needs verification
    private String teamGoal; // team goal
    private String isFull; // whether the team is full
    private String matchId; // marathon id
    private String provId; // province id
    private String cityId; // city id
    private String districtId; // district id
    private String teamQrcodeUrl;
    private String limitNum;
    private String isCheck;
    private String checkCode;
    private String serverName;
    private String counts;
    private String teamState;
    private String teamRunningMileage;
    private String ranking;
    private String matchType;
    private String isCanjoinTeam;// 是否可以加入团队

    /**
     * isCanjoinTeam, isJoinTeam, havaPreTeam and havaPreTeamId are independent strings. Nothing
     * here keeps the previous-team name and id consistent with the join flags.
     */
    private String isJoinTeam;//是否可以加入前一个团队
    private String havaPreTeam;//前一个团队名称
    private String havaPreTeamId;//前一个团队ID

    private String orderNo; //order no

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

    public String getTeamDistributorUrl() {
        return teamDistributorUrl;
    }

    public void setTeamDistributorUrl(String teamDistributorUrl) {
        this.teamDistributorUrl = teamDistributorUrl;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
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

    public String getCaptainHeadUrl() {
        return captainHeadUrl;
    }

    public void setCaptainHeadUrl(String captainHeadUrl) {
        this.captainHeadUrl = captainHeadUrl;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public String getIsInvitation() {
        return isInvitation;
    }

    public void setIsInvitation(String isInvitation) {
        this.isInvitation = isInvitation;
    }

    public String getTeamGoal() {
        return teamGoal;
    }

    public void setTeamGoal(String teamGoal) {
        this.teamGoal = teamGoal;
    }

    public String getTotalTeamCount() {
        return totalTeamCount;
    }

    public void setTotalTeamCount(String totalTeamCount) {
        this.totalTeamCount = totalTeamCount;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getTeamQrcodeUrl() {
        return teamQrcodeUrl;
    }

    public void setTeamQrcodeUrl(String teamQrcodeUrl) {
        this.teamQrcodeUrl = teamQrcodeUrl;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCaptainPhone() {
        return captainPhone;
    }

    public void setCaptainPhone(String captainPhone) {
        this.captainPhone = captainPhone;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getTeamState() {
        return teamState;
    }

    public void setTeamState(String teamState) {
        this.teamState = teamState;
    }

    /**
     * Returns the stored text unchanged, including any "km" suffix. getTeamRunningMileageInt gives
     * the parsed number.
     */
    public String getTeamRunningMileage() {
        return teamRunningMileage;
    }

    /**
     * Returns min(distance, goal) in hundredths, so the result never exceeds the goal. Example:
     * teamGoal "10.5km" gives 1050 and teamRunningMileage "12.34km" gives 1234, so the result is
     * 1050; with "8.2km" run it is 820. An empty goal counts as 0, so the result is 0 for any
     * non-negative distance.
     */
    public int getTeamRunningMileageInt() {
        // The team running distance and team goal are both decimal data. Multiply by a hundred and convert to int for comparison
        int teamGoalInt = TextUtil.isEmpty(teamGoal) ? 0 : (int) BigDecimal.valueOf(Double.parseDouble(teamGoal.split("km")[0])).movePointRight(2).doubleValue();
        // split("km")[0] keeps the text before the first "km", and a plain number without the
        // suffix passes through whole. BigDecimal.valueOf uses the double's shortest decimal text,
        // so "0.29" becomes exactly 29. By contrast, 0.29 * 100 in double arithmetic is
        // 28.999999999999996, which would truncate to 28. Digits past the second decimal are cut,
        // not rounded: "1.239" gives 123. Text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        int teamRunningMileageInt = TextUtil.isEmpty(teamRunningMileage) ? 0 : (int) BigDecimal.valueOf(Double.parseDouble(teamRunningMileage.split("km")[0])).movePointRight(2).doubleValue();
        // On a tie the goal value is returned. Both sides are already in the same hundredths
        // scale, so the comparison is exact for inputs with at most two decimals.
        return teamRunningMileageInt < teamGoalInt ? teamRunningMileageInt : teamGoalInt;
    }

    public void setTeamRunningMileage(String teamRunningMileage) {
        this.teamRunningMileage = teamRunningMileage;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getIsCanjoinTeam() {
        return isCanjoinTeam;
    }

    public void setIsCanjoinTeam(String isCanjoinTeam) {
        this.isCanjoinTeam = isCanjoinTeam;
    }

    public String getIsJoinTeam() {
        return isJoinTeam;
    }

    public void setIsJoinTeam(String isJoinTeam) {
        this.isJoinTeam = isJoinTeam;
    }

    public String getHavaPreTeam() {
        return havaPreTeam;
    }

    public void setHavaPreTeam(String havaPreTeam) {
        this.havaPreTeam = havaPreTeam;
    }

    public String getHavaPreTeamId() {
        return havaPreTeamId;
    }

    public void setHavaPreTeamId(String havaPreTeamId) {
        this.havaPreTeamId = havaPreTeamId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
