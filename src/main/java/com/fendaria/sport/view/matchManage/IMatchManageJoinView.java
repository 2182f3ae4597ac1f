/*
 * Declares two callbacks: one delivers a MatchManageRecordBean, the other an error message string.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;

public interface IMatchManageJoinView {

    void onGetMatchManageJoinSuccess(MatchManageRecordBean matchManageRecordBean);

    void onError(String msg);
}
