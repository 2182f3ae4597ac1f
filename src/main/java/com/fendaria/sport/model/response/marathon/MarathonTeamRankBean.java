/*
 * Describes one row of a marathon ranking list, either a single member's entry or a team's entry,
 * with every value held as text. Through MultiItemEntity, a multi-type list adapter asks each row
 * for getItemType and picks a layout by the returned TYPE_SINGLE or TYPE_TEAM. That choice depends
 * on teamName alone. getTeamPercent substitutes "0" for an empty percentage, while the other
 * getters return stored values unchanged.
 */
package com.fendaria.sport.model.response.marathon;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendaria.sport.widget.view.TextUtil;

public class MarathonTeamRankBean implements MultiItemEntity {
    /**
     * The values 0 and 1 are the view-type keys returned by getItemType, so an adapter that
     * registers layouts must use these same constants.
     */
    public static final int TYPE_SINGLE = 0; // Single ranking
    public static final int TYPE_TEAM = 1; // Team ranking

    private String ranking; // ranking
    private String memberMileage; // member mileage
    private String memberName; // member name
    private String teamName; // team name
    private String counts; //number of people
    private String teamRunningMileage; // Team running distance
    private String teamPercent; // Team running completion percentage
    private String teamHeadUrl; // team icon
    private String teamId; // team id

    /**
     * Member fields play no part here. A row with a memberName and also a non-empty teamName is
     * still treated as a team row.
     */
    @Override
    public int getItemType() {
        //The team name is not empty, it means a team; the team name is empty, it means a single person
        return TextUtil.isEmpty(teamName) ? TYPE_SINGLE : TYPE_TEAM;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getMemberMileage() {
        return memberMileage;
    }

    public void setMemberMileage(String memberMileage) {
        this.memberMileage = memberMileage;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getTeamRunningMileage() {
        return teamRunningMileage;
    }

    public void setTeamRunningMileage(String teamRunningMileage) {
        this.teamRunningMileage = teamRunningMileage;
    }

    /**
     * An empty percentage comes back as "0", so a caller that parses the result gets a number
     * instead of empty text. A value such as "75" is returned as is.
     */
    public String getTeamPercent() {
        return TextUtil.isEmpty(teamPercent) ? "0" : teamPercent;
    }

    public void setTeamPercent(String teamPercent) {
        this.teamPercent = teamPercent;
    }

    public String getTeamHeadUrl() {
        return teamHeadUrl;
    }

    public void setTeamHeadUrl(String teamHeadUrl) {
        this.teamHeadUrl = teamHeadUrl;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public static int getTypeSingle() {
        return TYPE_SINGLE;
    }

    public static int getTypeTeam() {
        return TYPE_TEAM;
    }
}
