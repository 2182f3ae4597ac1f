/*
 * Callbacks to add a member's details and to check a phone number.
 */
package com.fendaria.sport.listener;

public interface AddMembersListener {

    void addMembersCallback(String memberId, String userName, String userPhone, String remark);

    void checkMemberCallBack(String userPhone);

}
