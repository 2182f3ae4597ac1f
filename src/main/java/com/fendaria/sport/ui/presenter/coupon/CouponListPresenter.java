/*
 * Loads the coupon-center lists and acts on single coupons: claiming one, fetching how it is
 * verified, finding its usable venues and reloading it after a claim. The four list methods share
 * one page-based failure rule and report errors with the tag "list". The other methods tag errors
 * with their own method name, so one view onError can tell the callers apart. Plain coupon lists
 * end in onGetCouponListSuccess and venue coupon lists in onGetVenuesCouponSuccess, each with the
 * server's count. getCoupon is the only method that writes the shared params map.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VenuesCoupon;
import com.fendaria.sport.model.response.VerifyResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.ICouponListView;
import com.fendaria.sport.widget.view.TextUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class CouponListPresenter extends BasePresenter<ICouponListView> {
    /**
     * One map reused by every getCoupon call; each call overwrites couponId and venueId before
     * sending, and no other key is put anywhere in this class.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public CouponListPresenter(ICouponListView mView) {
        super(mView);
    }

    /**
     * 获取通用券列表
     *
     * @param page
     */
    public void getCommonCouponList(int type, String platFormCode, int page, int pageSize) {
        // The list and the count from the response both go to the view. On failure the view gets
        // onError("list"), and a later page also shows a toast. That toast is the server message
        // for a rejected request and a fixed text for a network error.
        addSubscription(mApiService.getCommonCouponList(type, platFormCode, page, pageSize), new DisposableObserver<BaseResponseBean<List<Coupon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<Coupon>> baseResponseBean) {

                if (baseResponseBean.isSuccess()) {
                    mView.onGetCouponListSuccess(baseResponseBean.getResponseObj(),baseResponseBean.getCount());
                } else {
                    if (page == 1) {
                        mView.onError("list");
                    } else {
                        UIUtils.showToast(baseResponseBean.getMessage());
                        mView.onError("list");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    mView.onError("list");
                } else {
                    UIUtils.showToast("获取数据失败！");
                    mView.onError("list");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取场馆优惠券列表
     *
     * @param page
     */
    public void getVenuesCouponList(int type, String platFormCode, int page, int pageSize, String typeSpt, String couponCode, String couponField) {
        // Sends the three extra filters typeSpt, couponCode and couponField as given and reports
        // VenuesCoupon items through onGetVenuesCouponSuccess. Failures follow the same page rule
        // as getCommonCouponList.
        addSubscription(mApiService.getVenuesCouponList(type, platFormCode, page, pageSize, typeSpt, couponCode, couponField), new DisposableObserver<BaseResponseBean<List<VenuesCoupon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesCoupon>> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {
                    mView.onGetVenuesCouponSuccess(venuesCouponListBaseResponseBean.getResponseObj(),venuesCouponListBaseResponseBean.getCount());
                } else {
                    // Example: a rejected request on page 1 calls only onError("list"), while on
                    // page 4 the server message is toasted first and onError("list") follows.
                    if (page == 1) {
                        mView.onError("list");
                    } else {
                        UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                        mView.onError("list");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error follows the same split, with a fixed failure text in the toast
                // in place of a server message.
                if (page == 1) {
                    mView.onError("list");
                } else {
                    UIUtils.showToast("获取数据失败！");
                    mView.onError("list");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取运动类型优惠券列表
     *
     * @param page
     */
    public void getSportTypeCouponList(int type, String platFormCode, int page, int pageSize, String typeSpt) {
        // Same request shape as getCommonCouponList plus typeSpt, and its items reach the same
        // onGetCouponListSuccess callback, so the callback alone does not show which of the two
        // produced them.
        addSubscription(mApiService.getSportTypeCouponList(type, platFormCode, page, pageSize, typeSpt), new DisposableObserver<BaseResponseBean<List<Coupon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<Coupon>> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {
                    mView.onGetCouponListSuccess(venuesCouponListBaseResponseBean.getResponseObj(),venuesCouponListBaseResponseBean.getCount());
                } else {
                    if (page == 1) {
                        mView.onError("list");
                    } else {
                        UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                        mView.onError("list");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    // The same page rule again: page 1 reports only onError("list"), and later
                    // pages toast the fixed failure text first.
                    mView.onError("list");
                } else {
                    UIUtils.showToast("获取数据失败！");
                    mView.onError("list");
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取不同城市运动类型优惠券列表
     *
     * @param page
     */
    public void getFreeCouponList(int type, String platFormCode, int page, int pageSize, String typeSpt, String couponCode, String couponField) {
        // Takes the same arguments as getVenuesCouponList and shares its result callback and
        // failure handling; only the endpoint, getFreeCouponList, differs.
        addSubscription(mApiService.getFreeCouponList(type, platFormCode, page, pageSize, typeSpt, couponCode, couponField), new DisposableObserver<BaseResponseBean<List<VenuesCoupon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesCoupon>> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {
                    mView.onGetVenuesCouponSuccess(venuesCouponListBaseResponseBean.getResponseObj(),venuesCouponListBaseResponseBean.getCount());
                } else {
                    if (page == 1) {
                        mView.onError("list");
                    } else {
                        UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                        mView.onError("list");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

                if (page == 1) {
                    mView.onError("list");
                } else {
                    UIUtils.showToast("获取数据失败！");
                    mView.onError("list");
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 领取通用券
     *
     * @param couponId
     */
    public void getCoupon(final String couponId, String venueId) {
        // These puts replace the values left by the previous claim, since params is an instance
        // field that lives as long as the presenter.
        params.put("couponId", couponId);
        params.put("venueId", venueId);
        addSubscription(mApiService.getCoupon(params), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // The server message is toasted on success as well as on failure;
                    // onGetCouponSuccess receives the couponId captured from the argument.
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onGetCouponSuccess(couponId);
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onError("getCoupon");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error shows a fixed text and reports the tag "getCoupon", the same tag
                // as a rejection.
                UIUtils.showToast("获取数据失败！");
                mView.onError("getCoupon");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取核销方式
     *
     * @param couponId
     */
    public void getVeriry(final String couponId, final String useConditionType) {
        // Only couponId is sent; useConditionType only rides along to onGetVeriryResultSuccess
        // with the verify result and couponId.
        addSubscription(mApiService.verifyMethod(couponId), new DisposableObserver<BaseResponseBean<VerifyResult>>() {
            @Override
            public void onNext(BaseResponseBean<VerifyResult> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {

                    mView.onGetVeriryResultSuccess(venuesCouponListBaseResponseBean.getResponseObj(), couponId, useConditionType);
                } else {
                    UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                    mView.onError("getVeriry");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("获取数据失败！");
                mView.onError("getVeriry");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取优惠券适用的场馆
     *
     * @param couponId
     */
    public void getCouponVenue(final String couponId, final Coupon coupon) {
        addSubscription(mApiService.getCouponVenue(couponId), new DisposableObserver<BaseResponseBean<CouponVenueResult>>() {
            @Override
            public void onNext(BaseResponseBean<CouponVenueResult> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {
                    // Three checks must pass before the view is called: the request succeeded, a
                    // result object exists, and either getCanUseVenue equals "1" or getVenueId is
                    // non-empty by TextUtil.isEmpty.
                    if (venuesCouponListBaseResponseBean.getResponseObj() != null) {
                        // Example: canUseVenue "0" with an empty venueId shows the fixed toast,
                        // while canUseVenue "0" with a venueId set still reaches
                        // onGetCouponVenuesSuccess; "1".equals also keeps a null canUseVenue from
                        // throwing.
                        if ("1".equals(venuesCouponListBaseResponseBean.getResponseObj().getCanUseVenue()) || !TextUtil.isEmpty(venuesCouponListBaseResponseBean.getResponseObj().getVenueId())) {
                            mView.onGetCouponVenuesSuccess(venuesCouponListBaseResponseBean.getResponseObj(), coupon);
                        } else {
                            UIUtils.showToast("暂无可用场馆");
                        }
                    } else {
                        UIUtils.showToast("暂无可用场馆");
                    }
                } else {
                    // None of this method's failure paths call the view, whether the request is
                    // rejected, the result is empty or the network fails; each one ends with a
                    // toast only.
                    UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("获取数据失败！");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取领取后的优惠券详情
     *
     * @param couponId
     */
    public void getCouponDetailAfterReceive(final String couponId) {
        addSubscription(mApiService.getCouponDetailAfterReceive(couponId), new DisposableObserver<BaseResponseBean<Coupon>>() {
            @Override
            public void onNext(BaseResponseBean<Coupon> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {

                    // Delivers the single claimed coupon to the view through
                    // onGetCouponStateSuccess; both failure paths report the tag
                    // "getCouponDetailAfterReceive".
                    mView.onGetCouponStateSuccess(venuesCouponListBaseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                    mView.onError("getCouponDetailAfterReceive");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("获取数据失败！");
                mView.onError("getCouponDetailAfterReceive");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
