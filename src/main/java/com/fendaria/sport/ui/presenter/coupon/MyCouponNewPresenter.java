/*
 * Loads per-type coupon counts for an IMyCouponNewView: getCouponTypeCount passes the mApiService
 * request and an observer to addSubscription. When isSuccess() is true, it forwards the
 * CouponTypeCount payload to onGetCouponTypeCountSuccess.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CouponTypeCount;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.IMyCouponNewView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class MyCouponNewPresenter extends BasePresenter <IMyCouponNewView>{
    public MyCouponNewPresenter(IMyCouponNewView mView) {
        super(mView);
    }

    public void getCouponTypeCount() {
        DisposableObserver <BaseResponseBean <CouponTypeCount>> disposableObserver = new DisposableObserver <BaseResponseBean <CouponTypeCount>>() {
            @Override
            public void onNext(@NonNull BaseResponseBean <CouponTypeCount> li) {
                if (li.isSuccess()) {
                    mView.onGetCouponTypeCountSuccess(li.getResponseObj());
                } else {
                    // A false isSuccess() only shows the server message and gives the view no
                    // callback. A stream error (below) reaches the view through onError() without
                    // a toast.
                    UIUtils.showToast(li.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getCouponTypeCount(), disposableObserver);

    }
}
