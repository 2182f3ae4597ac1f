/*
 * Callbacks for a view that receives sign-up records as a list of response-object beans, plus
 * message, failure and loading hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineRecordSignUpBean;

import java.util.List;

public interface IMineSignUpRecordView {
    void onShow(String msg);

    void onGetSignUpDatas(List<MineRecordSignUpBean.ResponseObjBean> records);

    void onGetDataFailed();

    void onBeforeLoading();

    void onAfterLoading();
}
