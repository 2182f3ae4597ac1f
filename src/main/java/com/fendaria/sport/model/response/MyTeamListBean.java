/*
 * Holds a list of team rows. Each row joins team data with one member's data and a theme image.
 * The team data is id, name, logo, size, match, match type and a default flag. The member data is
 * user id, name, sex, phone, card type and number, real-name flag, role and role name. Only the
 * name, role name, theme image and selection flag can be changed on the client.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class MyTeamListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /**
     * Serializable: a team member is handed to the edit screen as an intent extra.
     */
    public static class ResponseObjBean implements Serializable {
        /**
         * A primitive int, so a row that never sets it reads 0, while the string fields stay null.
         */
        private int team_id;
        private String team_name;
        private String team_logo;
        private String team_num;
        private String match_id;
        private String match_type_id;
        private String match_type_name;
        /**
         * The default flag is a string, so it is compared as text.
         */
        private String is_default;
        private String user_id;
        private String name;
        private String sex;
        private String phone_number;
        private String card_type;
        private String card_number;
        private String is_real;
        private String role;
        private String role_name;
        private String theme_img_url;
        /**
         * Selection state kept on the row itself. It is false until setSelected(true), and since
         * it is not transient it is serialized along with the row.
         */
        private boolean isSelected;

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_type_id() {
            return match_type_id;
        }

        public String getMatch_type_name() {
            return match_type_name;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name, role name and theme image have setters, so a row can be edited on the client
         * before it is shown or passed on.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getIs_real() {
            return is_real;
        }

        public String getRole() {
            return role;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
