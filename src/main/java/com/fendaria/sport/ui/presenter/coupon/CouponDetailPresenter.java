/*
 * Fetches one coupon's detail by id and hands the unwrapped response object to the view. A
 * rejection shows the server message as a toast and then calls onGetDataFailed, while a network
 * error only calls the no-argument onError.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CouponCenterDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.ICouponDetailView;

import io.reactivex.observers.DisposableObserver;

public class CouponDetailPresenter extends BasePresenter<ICouponDetailView> {
    public CouponDetailPresenter(ICouponDetailView mView) {
        super(mView);
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetail(String couponId) {
        addSubscription(mApiService.getCouponDetail(couponId), new DisposableObserver<BaseResponseBean<CouponCenterDetail>>() {
            @Override
            public void onNext(BaseResponseBean<CouponCenterDetail> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // Only the inner object from getResponseObj is passed on, not the wrapper, so
                    // the view does not receive the message or the success flag here.
                    mView.onGetCouponDetailSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
