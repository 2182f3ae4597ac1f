/*
 * Drives the venue booking payment screen. It fetches recommended coupons and extra booking info
 * for the chosen sessions, places the venue order, starts a WeChat app payment and releases a
 * coupon. Each method packs its inputs into a request, usually an SptOrderApply plus the chosen
 * VenuesMessageBean.ResponseObjBean sessions serialized with Gson. It then registers that request
 * with a DisposableObserver through addSubscription and reports the reply to the IPayView in
 * mView. In getVenueOrderOtherInfo and getVenueOrderConfirm, a business failure calls onError
 * while a stream error calls onFail. insertSptOrder reports every failure by passing null.
 */
package com.fendaria.sport.ui.presenter.venues;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.venues.IPayView;
import com.fendaria.sport.widget.view.TextUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPresenter extends BasePresenter<IPayView> {
    public PayPresenter(IPayView mView) {
        super(mView);
    }

    /**
     * Only a successful WechatPay reaches onGetWechatPay. A failed reply and a stream error both
     * end in onError.
     */
    public void wechatAppPay(String out_trade_no,String total_fee,String goods_detail) {
        DisposableObserver<WechatPay> orderObserver = new DisposableObserver<WechatPay>() {

            @Override
            public void onNext(WechatPay bean) {
                if(bean.isSuccess()){
                    mView.onGetWechatPay(bean);
                }else{
                    mView.onError();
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

        addSubscription(mApiService.wechatAppPay(out_trade_no,total_fee,goods_detail), orderObserver);
    }

    /**
     * sptOrderApply must not be null, because its getters are called without a guard. couponInfo
     * may be null or have no selection list, and then receivedCouponId is sent empty.
     */
    public void insertSptOrder(SptOrderApply sptOrderApply, List<VenuesMessageBean.ResponseObjBean> chooseList, RecommendCouponBean couponInfo, String couponHoubao, String singleHB, String totalMJ) {
        String selectCoupons = "";
        // Collects the receiveId of every coupon flagged isWebChoose, each followed by a comma.
        // For example, selected ids 12 and 34 give "12,34,".
        if(couponInfo != null && couponInfo.getCouponSelectList() != null && couponInfo.getCouponSelectList().size()>0){
            for (int i = 0; i < couponInfo.getCouponSelectList().size(); i++) {
                if (couponInfo.getCouponSelectList().get(i).isWebChoose()) {
                    selectCoupons += couponInfo.getCouponSelectList().get(i).getReceiveId() + ",";
                }
            }
        }

        // The amounts, venue and date are sent both as separate fields and inside the sptOrder
        // JSON. singleHB, totalMJ and couponHoubao are passed through unchanged.
        Map<String,Object> map = new HashMap<>();
        map.put("total_amount",sptOrderApply.getTotal_amount());
        map.put("pay_amount",sptOrderApply.getPay_amount());
        map.put("venue_id",sptOrderApply.getVenue_id());
        map.put("reserve_date",sptOrderApply.getReserve_date());
        map.put("sptOrder",new Gson().toJson(sptOrderApply));//订单
        map.put("sptOrderDetl",new Gson().toJson(chooseList));//场次
        map.put("discountBusiMoney",singleHB);
        map.put("discountGovMoney",totalMJ);
        // Cuts the string at its last comma, turning "12,34," into "12,34". With no selected
        // coupon the field is sent as an empty string.
        map.put("receivedCouponId",!TextUtils.isEmpty(selectCoupons)?selectCoupons.substring(0,selectCoupons.lastIndexOf(",")):"");
        map.put("busiCouponId",couponHoubao);

        DisposableObserver<OrderInfo> observer = new DisposableObserver<OrderInfo>() {
            @Override
            public void onNext(OrderInfo orderInfo) {
                // On a failed reply the server message is toasted first. The view still gets
                // onInsertSptOrderSuccess, but with null, so a null OrderInfo must be treated as a
                // failed order.
                if(orderInfo.isSuccess()){
                    mView.onInsertSptOrderSuccess(orderInfo);
                }else{
                    UIUtils.showToast(orderInfo.getMessage());
                    // For code 400003 the view is also asked to refresh its coupon info, before
                    // the null result is delivered.
                    if ("400003".equals(orderInfo.getCode())) {
                        mView.onAutoRefreshCouponInfo();
                    }
                    mView.onInsertSptOrderSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error toasts the exception message and reports the same null result as
                // a rejected order.
                UIUtils.showToast(e.getMessage());
                mView.onInsertSptOrderSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.insertSptOrder(map), observer);
    }

    /**
     * Sends only the chosen sessions, as JSON, to getVenueOtherConfirm. A successful reply hands
     * its VenueOtherInfoBean to the view.
     */
    public void getVenueOrderOtherInfo(List<VenuesMessageBean.ResponseObjBean> chooseList) {
        Map<String,Object> map = new HashMap<>();
        map.put("sptOrderDetl",new Gson().toJson(chooseList));

        DisposableObserver<BaseResponseBean<VenueOtherInfoBean>> observer = new DisposableObserver<BaseResponseBean<VenueOtherInfoBean>>() {
            @Override
            public void onNext(BaseResponseBean<VenueOtherInfoBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetVenueOtherInfoSuccess(baseResponseBean.getResponseObj());
                } else {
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
        };
        addSubscription(mApiService.getVenueOtherConfirm(map),observer);
    }

    /**
     * Unlike insertSptOrder, this request also carries deduct_amount and has no coupon fields. The
     * reply's RecommendCouponBean is the same type insertSptOrder accepts as couponInfo.
     */
    public void getVenueOrderConfirm(SptOrderApply sptOrderApply, List<VenuesMessageBean.ResponseObjBean> sptOrderDetl) {
        Map<String,Object> map = new HashMap<>();
        map.put("total_amount",sptOrderApply.getTotal_amount());
        map.put("pay_amount",sptOrderApply.getPay_amount());
        map.put("deduct_amount",sptOrderApply.getDeduct_amount());
        map.put("venue_id",sptOrderApply.getVenue_id());
        map.put("reserve_date",sptOrderApply.getReserve_date());
        map.put("sptOrder",new Gson().toJson(sptOrderApply));//订单
        map.put("sptOrderDetl",new Gson().toJson(sptOrderDetl));//场次
        DisposableObserver<BaseResponseBean<RecommendCouponBean>> observer = new DisposableObserver<BaseResponseBean<RecommendCouponBean>>() {
            @Override
            public void onNext(BaseResponseBean<RecommendCouponBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()){
                    mView.onGetCouponListSuccess(baseResponseBean.getResponseObj());
                }else{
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
        };
        addSubscription(mApiService.getVenueOrderConfirm(map),observer);
    }

    /**
     * An id that TextUtil.isEmpty reports as empty sends nothing. Otherwise the release request is
     * sent and its reply and any error are ignored, so the caller learns nothing of the outcome.
     */
    public void releaseCoupon(String couponId) {
        if(TextUtil.isEmpty(couponId)){
            return;
        }
        DisposableObserver<BaseResponseBean> observer = new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.releaseCoupon(couponId),observer);
    }
}
