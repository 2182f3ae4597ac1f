/*
 * A participant's name, sex, phone number and certificate number, all text with getters only, so
 * the class never changes them.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonJoinInfo {

    private String userName;
    private String sex;
    private String phoneNumber;
    private String certificateNumber;

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }
}
