/*
 * Callback that hands a member's name and phone to the implementer.
 */
package com.fendaria.sport.listener;

public interface EditListener {

    void setMemberMessage(String userName, String userPhone);

}
