/*
 * Declares callbacks for a sign-up count list, with loading hooks and a message channel. Unlike
 * the manager view, it has no callback for empty results.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineCountSignUpBean;

import java.util.List;

public interface IMineSignUpNameView {
    void onGetSignUpDatas(List<MineCountSignUpBean.ResponseObjBean> datas);

    void onShow(String msg);

    void onBeforeLoading();

    void onAfterLoading();
}
