/*
 * Fetches the detail of a free coupon a member has received and passes it to the coupon view. A
 * reply flagged successful reaches onGetCouponDetailSuccess, while a server-reported failure or a
 * transport error reaches onError with its message.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CouponDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ICouponView;

import io.reactivex.observers.DisposableObserver;

public class CouponPresenter extends BasePresenter<ICouponView> {

    public CouponPresenter(ICouponView mView) {
        super(mView);
    }

    /**
     * 获取优惠券详情
     *
     * @param member_id
     * @param admin_id
     */
    public void getCouponDetail(String member_id, String admin_id) {
        // member_id and admin_id are forwarded to the endpoint unchanged and in that order, with
        // no local checks, and completion does nothing.
        addSubscription(mApiService.getSptFreeCouponReceiveDetail(member_id, admin_id), new DisposableObserver<CouponDetail>() {
            @Override
            public void onNext(CouponDetail mBean) {

                if (mBean.isSuccess()) {
                    mView.onGetCouponDetailSuccess(mBean);
                } else {
                    mView.onError(mBean.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }
}
