/*
 * Loads everything the venue detail screen shows, and sends favourite and unfavourite requests. It
 * reports outcomes to IVenuesDetailView. Each method hands a request observable and an observer to
 * addSubscription. The observer either calls the view or shows a toast, depending on whether the
 * response succeeded, the server rejected it, or the request errored. The methods are independent,
 * so the screen may call them in any order.
 */
package com.fendaria.sport.module.venuesDetail;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.ShoucangBean;
import com.fendaria.sport.model.response.VenuesCommentBean;
import com.fendaria.sport.model.response.VenuesDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class VenuesDetailPresenter extends BasePresenter<IVenuesDetailView> {

    /**
     * Second API client, fetched once from its singleton when the presenter is built.
     */
    protected ApiServiceSecond mApiServiceSecond;
    public VenuesDetailPresenter(IVenuesDetailView view) {
        super(view);
        mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    }

    /**
     * Separates two failure paths: onError means the request itself failed, onFail means the
     * server answered without success.
     */
    public void getVenuesDetail(String token, String venueId) {
        addSubscription(mApiService.getSptVenueDetail(token, venueId), new DisposableObserver<VenuesDetailBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(VenuesDetailBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesDetailSuccess(bean);
                } else {
                    mView.onFail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A favourite request that errors only shows a toast; the view is not called, so any
     * optimistic UI change is not rolled back here.
     */
    public void shoucang(String token, String venensId) {
        addSubscription(mApiService.shoucang(token, venensId), new DisposableObserver<ShoucangBean>() {
            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("当前无网络连接，请检查后重试!");
            }

            @Override
            public void onNext(ShoucangBean bean) {
                // An exception thrown by the view callback is printed and swallowed here, so it
                // does not propagate into the stream's error handling.
                try {
                    mView.onShoucangResult(bean.isSuccess(), bean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Same shape as shoucang, but reports through onCancelShoucangResult and uses a different
     * network-error toast.
     */
    public void cancelShoucang(String token, String venueId) {
        addSubscription(mApiService.cancelShoucang(token, venueId), new DisposableObserver<ShoucangBean>() {
            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onNext(ShoucangBean bean) {
                try {
                    mView.onCancelShoucangResult(bean.isSuccess(), bean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 获取场馆评论
     *
     * @param venuesId
     * @param pageNum
     * @param pageSize
     */
    public void getSptVenueComment(String venuesId, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged. Paging rules belong to the server and the
        // caller.
        addSubscription(mApiService.getSptVenueComment(venuesId, pageNum, pageSize), new DisposableObserver<VenuesCommentBean>() {
            @Override
            public void onNext(VenuesCommentBean venuesCommentBean) {
                if (venuesCommentBean.isSuccess()) {
                    mView.onGetCommentSuccess(venuesCommentBean);
                } else {
                    // On an unsuccessful response the view is not called, so its comment list
                    // keeps its previous contents.
                    UIUtils.showToast("呃，数据加载失败~");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getGroupBuy(String venuesId) {
        addSubscription(mApiService.getGroupBuy(venuesId), new DisposableObserver<BaseResponseBean<List<GroupBuy>>>() {
            @Override
            public void onNext(BaseResponseBean<List<GroupBuy>> data) {
                if (data.isSuccess()) {
                    // The list is passed as returned. The view must cope with whatever responseObj
                    // holds, including an empty list.
                    mView.onGetGroupBuyCouponSuccess(data.getResponseObj());
                } else {
                    UIUtils.showToast("呃，数据加载失败~");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike the other loads, failures are also delivered through the success callback, as null,
     * so the view can clear or hide the coupon labels.
     */
    public void getCouponLabel(String venuesId) {
        addSubscription(mApiService.getVenueDetailCouponLabel(venuesId), new DisposableObserver<BaseResponseBean<List<Coupon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<Coupon>> data) {
                if (data.isSuccess()) {
                    mView.onGetCouponLabelSuccess(data.getResponseObj());
                } else {
                    // A server-side failure and a network error (below) both reach the view as
                    // null, so the view cannot tell them apart.
                    mView.onGetCouponLabelSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetCouponLabelSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
