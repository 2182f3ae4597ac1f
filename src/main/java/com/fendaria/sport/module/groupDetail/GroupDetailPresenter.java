/*
 * Loads a group-purchase offer and handles coupons for the group detail screen, reporting results
 * through IGroupDetailView. Each method builds a request from mApiService and passes it, with an
 * observer, to the base presenter's addSubscription. The detail load separates a non-success
 * response (onError) from a failed call (onFail). The coupon lookup reports only success and
 * failure, and the release call reports only failure.
 */
package com.fendaria.sport.module.groupDetail;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.ui.base.BasePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class GroupDetailPresenter extends BasePresenter<IGroupDetailView> {
    private static final String TAG = "GroupDetailPresenter";
    public GroupDetailPresenter(IGroupDetailView view) {
        super(view);
    }

    public void getGroupDetail(String venueId,String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        // The map keys are sent exactly as written, one in snake_case and one in camelCase, so
        // renaming either one changes the request.
        map.put("venue_id", venueId);
        map.put("groupId", groupId);
        addSubscription(mApiService.getGroupDetail(map), new DisposableObserver<BaseResponseBean<GroupBuy>>() {
            @Override
            public void onNext(BaseResponseBean<GroupBuy> response) {
                if (response.isSuccess()) {
                    mView.onGetGroupDetailSuccess(response.getResponseObj());
                } else {
                    // Inside the observer, this calls the view's no-argument onError, not the
                    // observer's own onError(Throwable).
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 获取可使用卡券
     */
    public void getBusiCouponFree(String couponId, String orderAmount, String groupNo) {
        addSubscription(mApiService.getBusiCoupon(couponId, orderAmount,groupNo), new DisposableObserver<BaseResponseBean<BusiCouponFreeBean>>() {
            @Override
            public void onNext(BaseResponseBean<BusiCouponFreeBean> response) {
                if (response.isSuccess()) {
                        // Only a successful response produces a callback, so the view hears
                        // nothing when the server declines.
                        mView.onBusiCouponSuccess(response.getResponseObj());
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
    /**
     * 释放卡券
     */
    public void getReleaseCoupon(String couponNo) {
        addSubscription(mApiService.releaseCoupon(couponNo), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean response) {
                response.isSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // A failed release call is reported with the same onError the view receives for
                // other failures, so the view cannot tell which request failed.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
