/*
 * Holds a head icon, phone number and nickname, fixed by the constructor in that argument order.
 * All three are Strings, so swapped arguments compile without warning.
 */
package com.fendaria.sport.model.event;

public class LoginResultEvent {

    private String headericon;
    private String phonenumber;
    private String nickname;

    public LoginResultEvent(String headericon, String phonenumber, String nickname) {
        this.headericon = headericon;
        this.phonenumber = phonenumber;
        this.nickname = nickname;
    }

    public String getHeadericon() {
        return headericon;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getNickname() {
        return nickname;
    }
}
