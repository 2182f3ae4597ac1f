/*
 * Callbacks for a view that receives a whole MineSignUpManagerBean, with two error forms: one
 * carrying a message, one without.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineSignUpManagerBean;

public interface IMineSignUpView {
    void onGetSignUp(MineSignUpManagerBean managerBean);

    void onError(String msg);

    void onError();

    void onGetDataFailed();

    void onBeforeLoading();

    void onAfterLoading();
}
