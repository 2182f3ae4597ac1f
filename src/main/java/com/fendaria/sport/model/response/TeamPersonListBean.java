/*
 * Lists a team's members, each with a user id, name, sex, phone number, player number and picture
 * URL, all as text, plus an errCode string beside CommonBean. There are only getters, so entries
 * are read as received, and responseObj is null when nothing filled it.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class TeamPersonListBean extends CommonBean {

    private String errCode;
    private List<ResponseObjBean> responseObj;

    public String getErrCode() {
        return errCode;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String user_id;
        private String name;
        private String sex;
        private String phone_number;
        /**
         * player_no is text, so "07" keeps its leading zero; parsing it to an int would give 7.
         */
        private String player_no;
        private String theme_img_url;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getPlayer_no() {
            return player_no;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }
    }
}
