/*
 * Declares callbacks for a QR rights check result as CheckQRBean, for group members, and for error
 * messages.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.CheckQRBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;

public interface IMatchScanView {

    void onCheckQrRights(CheckQRBean checkQRBean);

    void onError(String msg);

    void onGetMembersSuccess(MatchManageGroupMember groupMember);
}
