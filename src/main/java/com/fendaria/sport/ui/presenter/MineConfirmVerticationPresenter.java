/*
 * Fetches a free coupon's usage detail and submits a coupon code for verification, sending results
 * to IMineConfirmVerticationView. Both calls register an RxJava observer through the inherited
 * addSubscription. Only the detail fetch drives the loading indicator. The verification call
 * reports both server and network failures through onShow.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineConfirmVerticationBean;
import com.fendaria.sport.model.response.VerifyFreeCouponBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineConfirmVerticationView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MineConfirmVerticationPresenter extends BasePresenter<IMineConfirmVerticationView> {
    private static final String TAG = "MinePostPresenter";

    public MineConfirmVerticationPresenter(IMineConfirmVerticationView baseView) {
        super(baseView);
    }

    /**
     * 获取免费券使用详情
     */
    public void getSptFreeCouponDetail(String userId, String freeCouponId, String couponpvdId) {
        mView.onBeforeLoading();
        // The three ids are passed through unchecked. A false success flag shows the server
        // message, and onComplete or onError hides the indicator.
        addSubscription(mApiService.getSptFreeCouponDetail(userId, freeCouponId, couponpvdId), new DisposableObserver<MineConfirmVerticationBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineConfirmVerticationBean mineConfirmVerticationBean) {
                if (mineConfirmVerticationBean.isSuccess()) {
                    mView.onGetCouponMessage(mineConfirmVerticationBean.getResponseObj());
                } else {
                    mView.onShow(mineConfirmVerticationBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }

    /**
     * Submits couponpvdId with the entered freecouponcode. No onBeforeLoading is called here, so
     * onComplete has nothing to hide.
     */
    public void getverifyFreeCoupon(String couponpvdId, String freecouponcode) {
        addSubscription(mApiService.getverifyFreeCoupon(couponpvdId, freecouponcode), new DisposableObserver<VerifyFreeCouponBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(VerifyFreeCouponBean verifyFreeCouponBean) {
                if (verifyFreeCouponBean.isSuccess()) {
                    // 提交优惠券验证结果成功
                    mView.onConfirmVertication(verifyFreeCouponBean);
                } else {
                    mView.onShow(verifyFreeCouponBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onShow(e.toString());
            }
        });
    }
}
