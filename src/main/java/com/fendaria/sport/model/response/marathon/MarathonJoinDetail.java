/*
 * Describes one entry in a marathon. It holds the entry's id, number, status and picture; the
 * match's id, state, group, end time, remaining time and allowed time; the runner's name, time
 * used, and certificate and medal images; the team's name, goals and QR code URL; and a list of
 * goods. Every field is text or a list with only a getter, so the object is read as filled, and
 * any absent value is null.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonJoinDetail {

    private String joinId;
    private String joinNo;
    private String joinStatus;
    private String joinPic;
    private String matchId;
    private String matchState;
    private String matchGroupName;
    private String matchEndTime;
    /**
     * surplusTime and allowTime are text, so a caller comparing them must parse both, and parsing
     * null throws.
     */
    private String surplusTime;
    private String allowTime;
    private String userName;
    private String userUseTime;
    private String userCertificateImg;
    private String medalImg;
    /**
     * settingUpload is a text flag; compare it as a string.
     */
    private String settingUpload;
    private String teamName;
    /**
     * The goals stay text: Integer.parseInt("42") gives 42, while "" throws NumberFormatException.
     */
    private String teamGoal;
    private String memberGoal;
    private String teamQrcodeUrl;
    private List<GoodsListBean> goodsList;

    public String getJoinId() {
        return joinId;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getJoinPic() {
        return joinPic;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchState() {
        return matchState;
    }

    public String getMatchGroupName() {
        return matchGroupName;
    }

    public String getMatchEndTime() {
        return matchEndTime;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public String getAllowTime() {
        return allowTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUseTime() {
        return userUseTime;
    }

    public String getUserCertificateImg() {
        return userCertificateImg;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public String getSettingUpload() {
        return settingUpload;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamGoal() {
        return teamGoal;
    }

    public String getMemberGoal() {
        return memberGoal;
    }

    public String getTeamQrcodeUrl() {
        return teamQrcodeUrl;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Each good is only a name and an image.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String goodsImg;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }
    }
}
