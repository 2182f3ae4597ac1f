/*
 * Holds one head picture string, fixed by the constructor and only read afterwards.
 */
package com.fendaria.sport.model.event;

public class LoginInEvent {

    private String headPic;

    public LoginInEvent(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }
}
