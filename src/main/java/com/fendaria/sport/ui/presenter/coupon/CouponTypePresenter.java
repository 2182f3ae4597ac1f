/*
 * Serves the coupon-type screen with four independent lookups. These check whether coupons exist
 * for a type and platform, and fetch the HuiMin rule, a ShowAreaEntity and the coupon notice. Each
 * method handles failure in its own way. Three of them signal a rejection by passing null to their
 * success callback, so those view callbacks must accept null.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.entity.coupon.CouponNoticeBean;
import com.fendaria.sport.model.entity.coupon.HuiMinRuleEntity;
import com.fendaria.sport.model.entity.coupon.ShowAreaEntity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CheckCouponResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ICouponTypeView;

import io.reactivex.observers.DisposableObserver;

public class CouponTypePresenter extends BasePresenter<ICouponTypeView> {
    public CouponTypePresenter(ICouponTypeView mView) {
        super(mView);
    }

    /**
     * 获取有没有有优惠券
     */
    public void checkCouponListHasData(int type, String platformId) {
        addSubscription(mApiService.checkCouponListHasData(type, platformId), new DisposableObserver<BaseResponseBean<CheckCouponResult>>() {
            @Override
            public void onNext(BaseResponseBean<CheckCouponResult> baseResponseBean) {
                // Unlike the other three lookups, a rejection here calls onGetDataFailed and not a
                // success callback with null.
                if (baseResponseBean.isSuccess()) {
                    mView.onChcekCouponSuccess(baseResponseBean.getResponseObj());
                } else {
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

    /**
     * 获取惠民卡规则
     */
    public void getHuiMinRule(int type, String platformId) {
        addSubscription(mApiService.getHuiminRule(type, platformId), new DisposableObserver<BaseResponseBean<HuiMinRuleEntity>>() {
            @Override
            public void onNext(BaseResponseBean<HuiMinRuleEntity> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetHuiMinRuleSuccess(baseResponseBean.getResponseObj());
                } else {
                    // A rejection and a network error both arrive as onGetHuiMinRuleSuccess(null),
                    // so the view cannot tell them apart, and this method never calls onError.
                    mView.onGetHuiMinRuleSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetHuiMinRuleSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks for the ShowAreaEntity of the given type only; unlike the two lookups above, no
     * platform id is sent.
     */
    public void getIsAreaShow(int type) {
        addSubscription(mApiService.getIsShowArea(type), new DisposableObserver<BaseResponseBean<ShowAreaEntity>>() {
            @Override
            public void onNext(BaseResponseBean<ShowAreaEntity> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetShowAreaSuccess(baseResponseBean.getResponseObj());
                } else {
                    // A rejection yields onGetShowAreaSuccess(null), but a network error goes to
                    // the no-argument onError instead.
                    mView.onGetShowAreaSuccess(null);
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
     * 获取优惠券模块规则说明
     */
    public void getCouponNotice() {
        addSubscription(mApiService.getCouponNotice(), new DisposableObserver<BaseResponseBean<CouponNoticeBean>>() {
            @Override
            public void onNext(BaseResponseBean<CouponNoticeBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetCouponNotice(baseResponseBean.getResponseObj());
                } else {
                    // Same split as getIsAreaShow: null goes to onGetCouponNotice on a rejection,
                    // and onError() is called on a network error.
                    mView.onGetCouponNotice(null);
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
