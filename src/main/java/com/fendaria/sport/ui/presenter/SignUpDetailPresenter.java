/*
 * Presenter for the detail of one of the user's sign-ups. It loads the detail by sign_id and
 * cancels a team sign-up, reporting results to ISignUpDetailView through onGetSignUpDetail,
 * onCancelTeamJoin or onError(String).
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.SignUpDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ISignUpDetailView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class SignUpDetailPresenter extends BasePresenter<ISignUpDetailView> {
    private static final String TAG = "MineOrdersPresenter";

    public SignUpDetailPresenter(ISignUpDetailView view) {
        super(view);
    }

    /**
     * 获取我的报名的赛事详情
     *
     * @param sign_id
     */
    public void getSignUpDetail(String sign_id) {
        addSubscription(mApiService.getSignUpDetail(sign_id), new DisposableObserver<SignUpDetail>() {
            @Override
            public void onNext(SignUpDetail response) {
                // A rejection passes the server message to onError. A transport error is logged
                // with KLog and shown as the fixed network-error text.
                if (response.isSuccess()) {
                    mView.onGetSignUpDetail(response);
                } else {
                    mView.onError(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消报名
     */

    public void cancelTeamJoin(String sign_id, String order_id, String team_id) {
        // sign_id, order_id and team_id are forwarded unchanged to cancelSignUp.
        addSubscription(mApiService.cancelSignUp(sign_id, order_id, team_id), new DisposableObserver<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // Exceptions from isSuccess() or onCancelTeamJoin are only printed and do not
                // leave onNext. A rejected cancel shows the same fixed text as a transport
                // failure, and the server message is not shown.
                try {
                    if (commonBean.isSuccess()) {
                        mView.onCancelTeamJoin(commonBean);
                    } else {
                        mView.onError("网络开小差了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
