/*
 * Serves the user's coupon wallet: per-type counts, paged coupon lists, deleting a received coupon
 * and finding the venues where a coupon can be used. Each method builds one request on mApiService
 * and registers it with addSubscription, and its observer maps the response's isSuccess flag,
 * message and payload onto IMyCouponView callbacks or toasts. Failure reporting differs between
 * the methods. Counts and lists call onFailed for a rejected response and onError for a transport
 * error, deletion reports a boolean, and the venue lookup uses only toasts.
 */
package com.fendaria.sport.ui.presenter.mine;

import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CouponTypeCount;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.mine.IMyCouponView;
import com.fendaria.sport.widget.view.TextUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 我的券包
 */
public class MyCouponPresenter extends BasePresenter<IMyCouponView> {
    private static final String TAG="MyCouponNewPresenter";

    public MyCouponPresenter(IMyCouponView view) {
        super(view);
    }


    /**
     * Requests the coupon count for each type. A rejection shows the server message and calls
     * onFailed(true), while a network error calls onError(true) without a toast.
     */
    public void getCouponNum() {
        addSubscription(mApiService.getCouponTypeCount(), new DisposableObserver<BaseResponseBean<CouponTypeCount>>() {
            @Override
            public void onNext(BaseResponseBean<CouponTypeCount> bean) {
                if (bean.isSuccess()) {
                    mView.onGetCouponNumSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onFailed(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of coupons of the given type. page and type are sent exactly as given, with
     * no range or null check, and the count from a successful response goes to the view along with
     * the list.
     */
    public void getCouponList(final int page, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // 15 is the only page size this presenter requests, whatever the caller's page numbering.
        params.put("limit", 15);
        params.put("type", type);
        addSubscription(mApiService.getMyCouponList(params),
                new DisposableObserver<BaseResponseBean<List<MyCouponBean>>>() {
                    @Override
                    public void onNext(BaseResponseBean<List<MyCouponBean>> bean) {
                        if (bean.isSuccess()) {
                            mView.onGetCouponListSuccess(bean.getResponseObj(), bean.getCount());
                        } else {
                            // On the first page a rejection goes to onFailed(false) without a
                            // toast. On later pages the server message is shown as well.
                            if (page == 1) {
                                mView.onFailed(false);
                            } else {
                                UIUtils.showToast(bean.getMessage());
                                mView.onFailed(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same split applies to network failures: onError(false) for the first
                        // page, and a toast with the exception message as well afterwards.
                        if (page == 1) {
                            mView.onError(false);
                        } else {
                            UIUtils.showToast(e.getMessage());
                            mView.onError(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A coupon is identified by both couponId and receiveId. Success and rejection both toast the
     * server message and report true or false to onDeleteCoupon. A network error only toasts the
     * exception message, so the view gets no callback in that case.
     */
    public void deleteCoupon(String couponId, String receiveId) {
        addSubscription(mApiService.deleteCoupon(couponId, receiveId),
                new DisposableObserver<BaseResponseBean<String>>() {
                    @Override
                    public void onNext(BaseResponseBean<String> bean) {
                        if (bean.isSuccess()) {
                            UIUtils.showToast(bean.getMessage());
                            mView.onDeleteCoupon(true);
                        } else {
                            mView.onDeleteCoupon(false);
                            UIUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The MyCouponBean that was passed in is handed back to the view along with the venue result,
     * so the callback can tell which coupon the venues belong to.
     */
    public void getCouponVenue(MyCouponBean bean) {
        addSubscription(mApiService.getCouponVenue(bean.getCouponId()),
                new DisposableObserver<BaseResponseBean<CouponVenueResult>>() {
                    @Override
                    public void onNext(BaseResponseBean<CouponVenueResult> responseBean) {
                        if (responseBean.isSuccess()) {
                            if (responseBean.getResponseObj() != null) {
                                // A result is usable when canUseVenue is the string "1" or when
                                // venueId is non-empty. For example, canUseVenue "0" with an empty
                                // venueId ends in the no-venue toast, just like a null payload.
                                if ("1".equals(responseBean.getResponseObj().getCanUseVenue()) || !TextUtil.isEmpty(responseBean.getResponseObj().getVenueId())) {
                                    mView.onGetCouponVenuesSuccess(responseBean.getResponseObj(),bean);
                                } else {
                                    UIUtils.showToast("暂无可用场馆");
                                }
                            } else {
                                UIUtils.showToast("暂无可用场馆");
                            }
                        } else {
                            UIUtils.showToast(responseBean.getMessage());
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
}
