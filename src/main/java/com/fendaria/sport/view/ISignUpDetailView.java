/*
 * Callbacks for a view that receives a sign-up detail and a team-join cancel result, with message
 * and failure hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.SignUpDetail;

public interface ISignUpDetailView {
    void onGetSignUpDetail(SignUpDetail signUpDetail);

    void onError(String msg);

    void onGetDataFailed();

    void onCancelTeamJoin(CommonBean commonBean);
}
