/*
 * Wraps a list of honor entries for the user's marathons. The nested MarathonHonor holds one
 * entry's match, team, group, medal image, time and certificate data as strings, with plain
 * accessors only.
 */
package com.fendaria.sport.model.response.marathon;

import java.io.Serializable;
import java.util.List;

public class MyMarathonHonor {
    /**
     * The getter returns this same list object, so a caller that changes the list changes this
     * object's list.
     */
    private List<MarathonHonor> myHonorList;

    public List<MarathonHonor> getMyHonorList() {
        return myHonorList;
    }

    public void setMyHonorList(List<MarathonHonor> myHonorList) {
        this.myHonorList = myHonorList;
    }

    /**
     * Serializable, so one entry can be written with Java serialization on its own. Being a static
     * nested class, it holds no reference to MyMarathonHonor, which is not Serializable. No
     * serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or removing fields changes it.
     */
    public static class MarathonHonor implements Serializable {
        private String matchName; // Marathon name
        private String matchType;// Marathon matchType
        private String teamName; // team name
        /**
         * Kept as raw text. Unlike MarathonTeamDetailBean, no "km" suffix is parsed here.
         */
        private String teamGoal; // team goal

        private String matchGroupName; // group name
        private String medalImg; // medal picture
        private String finishMedalImg; // finish medal picture
        private String userUseTime; // Person marathon time
        private String certificateImgUrl; // Certificate Cover Address

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamGoal() {
            return teamGoal;
        }

        public void setTeamGoal(String teamGoal) {
            this.teamGoal = teamGoal;
        }

        public String getMedalImg() {
            return medalImg;
        }

        public void setMedalImg(String medalImg) {
            this.medalImg = medalImg;
        }

        public String getFinishMedalImg() {
            return finishMedalImg;
        }

        public void setFinishMedalImg(String finishMedalImg) {
            this.finishMedalImg = finishMedalImg;
        }

        public String getUserUseTime() {
            return userUseTime;
        }

        public void setUserUseTime(String userUseTime) {
            this.userUseTime = userUseTime;
        }

        public String getMatchGroupName() {
            return matchGroupName;
        }

        public void setMatchGroupName(String matchGroupName) {
            this.matchGroupName = matchGroupName;
        }

        public String getCertificateImgUrl() {
            return certificateImgUrl;
        }

        public void setCertificateImgUrl(String certificateImgUrl) {
            this.certificateImgUrl = certificateImgUrl;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }
    }
}
