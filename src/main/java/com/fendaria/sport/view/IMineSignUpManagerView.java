/*
 * Declares callbacks for a sign-up management list, with loading hooks, a message channel and an
 * empty-result signal.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineSignUpManagerBean;

import java.util.List;

public interface IMineSignUpManagerView {
    void onGetSignUpDatas(List<MineSignUpManagerBean.ResponseObjBean> datas);

    void onShow(String msg);

    void onBeforeLoading();

    void onAfterLoading();

    /**
     * onNoData gives empty results their own callback, separate from the message channel.
     */
    void onNoData();
}
