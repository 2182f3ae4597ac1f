/*
 * Fetches one user's sign-up detail for an activity and can submit the verification for that
 * activity and user pair. Both calls register RxJava observers through the inherited
 * addSubscription and report to IMineEventConfirmVerticationView. Only the detail fetch shows and
 * hides a loading indicator.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineEventConfirmVerticationBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineEventConfirmVerticationView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MineEventConfirmVerticationPresenter extends BasePresenter<IMineEventConfirmVerticationView> {
    private static final String TAG = "MinePostPresenter";

    public MineEventConfirmVerticationPresenter(IMineEventConfirmVerticationView baseView) {
        super(baseView);
    }

    /**
     * 热门活动报名用户信息详情
     */
    public void getSptFreeCouponDetail(String activityId, String userId) {
        mView.onBeforeLoading();
        // Requests the sign-up detail for activityId and userId and hands its response object to
        // onGetCouponMessage. A false success flag shows the server message instead.
        addSubscription(mApiService.getBusiJoinInfoDetl(activityId, userId), new DisposableObserver<MineEventConfirmVerticationBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineEventConfirmVerticationBean mineConfirmVerticationBean) {
                if (mineConfirmVerticationBean.isSuccess()) {
                    mView.onGetCouponMessage(mineConfirmVerticationBean.getResponseObj());
                } else {
                    mView.onShow(mineConfirmVerticationBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }

    /**
     * 提交活动报名验证
     */
    public void getAppValidateforBusiness(String activityId, String userId) {
        // If either id is null or empty, the method returns without a request or any view
        // callback.
        if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(userId)) {
            // 提交活动报名验证
            addSubscription(mApiService.appValidateforBusiness(activityId, userId), new DisposableObserver<CommonBean>() {
                @Override
                public void onComplete() {
                    KLog.e(TAG, "完成");
                }

                @Override
                public void onNext(CommonBean baseBean) {
                    // Success also calls onConfirmVertication, but the server message is shown
                    // through onShow whether or not the check succeeded.
                    if (baseBean.isSuccess()) {
                        // 提交验证结果成功
                        mView.onConfirmVertication(baseBean);
                    }
                    mView.onShow(baseBean.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    // No loading indicator was shown, so a network failure only displays the
                    // exception text.
                    mView.onShow(e.toString());
                }
            });
        }
    }
}
