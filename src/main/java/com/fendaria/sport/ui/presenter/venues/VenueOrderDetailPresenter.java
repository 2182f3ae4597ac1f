/*
 * Each public method pairs one mApiService request with a DisposableObserver, registers it through
 * addSubscription from BasePresenter, and maps the reply onto an IVenueOrderDetailView callback in
 * mView. Each method folds failures into its callbacks differently. The order detail keeps a
 * business failure apart from a stream error. The extra-info and insurance checks turn any failure
 * into null or false. Refund and insurance claims also show a toast. The class declares no fields
 * of its own, so the calls are independent and can run in any order.
 */
package com.fendaria.sport.ui.presenter.venues;

import com.google.gson.Gson;
import com.fendaria.sport.model.entity.venue.CanInSureBean;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.venues.IVenueOrderDetailView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the venue order detail screen. It loads the order and its extra info, checks
 * coupon insurance eligibility, claims the insurance, and sends refunds.
 */
public class VenueOrderDetailPresenter extends BasePresenter<IVenueOrderDetailView> {
    public VenueOrderDetailPresenter(IVenueOrderDetailView mView) {
        super(mView);
    }

    /**
     * isFromWechatPay chooses between two endpoints that both return a MineVenuesOrderDetailBean,
     * so one observer serves both. The pay-success endpoint is called with a fixed "1" as its
     * third argument.
     */
    public void getVenuesOrderDetail(String orderId,String userId,boolean isFromWechatPay) {
        DisposableObserver<MineVenuesOrderDetailBean> observer = new DisposableObserver<MineVenuesOrderDetailBean>() {
            @Override
            public void onNext(MineVenuesOrderDetailBean mineVenuesOrderDetailBean) {
                // A business failure goes to onGetDataFailed and a stream error goes to onError,
                // so the view can tell them apart.
                if(mineVenuesOrderDetailBean.isSuccess()){
                    mView.onGetVenuesOrderDetailSuccess(mineVenuesOrderDetailBean.getResponseObj());
                }else{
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
        };
        Observable<MineVenuesOrderDetailBean> observable;
        if (isFromWechatPay) {
            //微信支付完成跳转到订单详情
            observable = mApiService.getVenuesOrderDetailPaySuccess(orderId,userId,"1");
        } else {
            //普通进入订单详情
            observable = mApiService.getVenuesOrderDetail(orderId,userId);
        }
        addSubscription(observable, observer);
    }

    /**
     * onGetVenueOtherInfoSuccess is the only callback this method uses. A null argument stands for
     * a failed reply or a stream error, so the view must null-check it.
     */
    public void getVenueOrderOtherInfo(List<MineVenuesOrderDetailBean.ResponseObjBean.SptOrderDetlListBean> sptOrderDetl) {
        Map<String,Object> map = new HashMap<>();
        map.put("sptOrderDetl",new Gson().toJson(sptOrderDetl));
        DisposableObserver<BaseResponseBean<VenueOtherInfoBean>> observer = new DisposableObserver<BaseResponseBean<VenueOtherInfoBean>>() {
            @Override
            public void onNext(BaseResponseBean<VenueOtherInfoBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetVenueOtherInfoSuccess(baseResponseBean.getResponseObj());
                } else {
                    mView.onGetVenueOtherInfoSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetVenueOtherInfoSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getVenueOtherConfirm(map),observer);
    }

    /**
     * Refunds by order id, with a fixed "1" as the second argument. The view hears only of
     * success. A failed reply toasts the server message and a stream error toasts a fixed network
     * message, and in both cases the view is not notified.
     */
    public void refundOrder(String orderId) {
        DisposableObserver<CommonBean> observer = new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onRefoundOrder(baseResponseBean);
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.refundOrder(orderId, "1"),observer);
    }

    /**
     * selectCoupons is passed to the server as given. The view always receives a boolean, and a
     * failed reply or a stream error counts as not insurable.
     */
    public void getCouponCanInsure(String selectCoupons) {
        DisposableObserver<BaseResponseBean<CanInSureBean>> observer = new DisposableObserver<BaseResponseBean<CanInSureBean>>() {
            @Override
            public void onNext(BaseResponseBean<CanInSureBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // On success the response object is read directly, so a successful reply is
                    // expected to carry a CanInSureBean.
                    mView.onCanInsure(baseResponseBean.getResponseObj().getCanInsure());
                } else {
                    mView.onCanInsure(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onCanInsure(false);
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getCouponCanInsure(selectCoupons),observer

        );
    }

    /**
     * The order number is wrapped in a one-entry map under the key orderNo before sending.
     */
    public void getInsure(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        DisposableObserver<BaseResponseBean> observer = new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                // Any reply reports its isSuccess value to the view and toasts the server message,
                // so the user sees a message whether the claim worked or not. A stream error
                // reports false and shows a fixed network toast.
                mView.onGetInsure(baseResponseBean.isSuccess());
                UIUtils.showToast(baseResponseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetInsure(false);
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getInsure(params),observer);
    }
}
