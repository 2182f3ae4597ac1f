/*
 * Declares callbacks for a match join record list in one MatchManageRecordBean, or an error
 * message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;

public interface IMatchManageRecordView {
    void onGetMatchJoinRecordList(MatchManageRecordBean result);

    void onError(String msg);
}
