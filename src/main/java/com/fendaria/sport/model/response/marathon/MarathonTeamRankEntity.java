/*
 * Carries a ranking response: top-level ranking, memberMileage and memberName strings for one
 * entry, plus teamUserList, a list of MarathonTeamRankBean rows.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonTeamRankEntity {
    private String ranking;
    private String memberMileage;
    private String memberName;
    /**
     * Each row in this list picks its own single or team layout from its teamName. The top-level
     * fields above are not part of the list.
     */
    private List<MarathonTeamRankBean> teamUserList;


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

    public List<MarathonTeamRankBean> getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(List<MarathonTeamRankBean> teamUserList) {
        this.teamUserList = teamUserList;
    }
}
