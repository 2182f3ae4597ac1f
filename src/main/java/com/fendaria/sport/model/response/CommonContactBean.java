/*
 * A contact list response. Each entry holds a person's ids, names, sex, phone, identity and
 * document fields, birthday, country area, card type and number, and a theme image URL, all as
 * strings. Each entry also has an is_add int and a selection flag. Only the selection flag has a
 * setter, so every other value stays as received.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CommonContactBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String user_id;
        private String user_name;
        private String name;
        private String sex;
        private String phone_number;
        private String iDCard;
        private String documentType;
        private String documentNum;
        private String birthday;
        private String countryArea;
        private String card_type;
        private String card_number;
        private String theme_img_url;
        /**
         * is_add is an int, unlike the string fields around it.
         */
        private int is_add;
        /**
         * Local selection state, false on a new entry and changed only through setSelected.
         */
        private boolean isSelected;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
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

        /**
         * The getter keeps the field's lower-case i, giving the name getiDCard.
         */
        public String getiDCard() {
            return iDCard;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentNum() {
            return documentNum;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCountryArea() {
            return countryArea;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public int getIs_add() {
            return is_add;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
