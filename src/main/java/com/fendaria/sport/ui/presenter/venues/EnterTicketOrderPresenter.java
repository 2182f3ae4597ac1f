/*
 * Drives ticket purchase. It loads ticket info, purchase notes and recommended coupons, creates
 * the order with the selected coupons, and can release coupons. generateOrderNo accepts the
 * RecommendCouponBean type that getGroupOrderConfirm hands to the view, and takes the selected
 * coupons and the discounted amounts from it. With a null bean it sends the caller's payPrice and
 * no deduction instead. Each lookup reports a rejected response through onError and a transport
 * failure through onFail, while order creation reports every failure as onGenerateOrderNo(null).
 */
package com.fendaria.sport.ui.presenter.venues;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendaria.sport.model.entity.venue.CouponInfoBean;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.venues.IEnterTicketOrderView;
import com.fendaria.sport.widget.view.TextUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

/**
 * Description: 购票详情
 */
public class EnterTicketOrderPresenter extends BasePresenter<IEnterTicketOrderView> {

    public EnterTicketOrderPresenter(IEnterTicketOrderView view) {
        super(view);
    }

    public void generateOrderNo(String ticketId, String quantity, String unitPrice, String payPrice, String totalAmount, RecommendCouponBean couponResponseObj, String departEventId, String eventVenuePrice, String departGovPrice) {
        // Collects the receiveId of each coupon marked isWebChoose, each followed by a comma. For
        // example, chosen ids a and b build "a,b,", which is trimmed to "a,b" when the params are
        // filled.
        String couponIds = "";
        if (couponResponseObj != null && couponResponseObj.getCouponSelectList() != null && couponResponseObj.getCouponSelectList().size() > 0) {
            for (int i = 0; i < couponResponseObj.getCouponSelectList().size(); i++) {
                if (couponResponseObj.getCouponSelectList().get(i).isWebChoose()) {
                    couponIds += couponResponseObj.getCouponSelectList().get(i).getReceiveId() + ",";
                }
            }
        }
        SptOrderApply sptOrderApply = new SptOrderApply();
        sptOrderApply.setTicket_id(ticketId);
        // With a coupon result, the paid and deducted amounts come from its realPayAllMoney and
        // discountAllMoney rather than from payPrice. Without one, payPrice is paid and the
        // deduction is "0".
        sptOrderApply.setPay_amount(couponResponseObj == null ? payPrice : couponResponseObj.getRealPayAllMoney() + "");
        sptOrderApply.setTotal_amount(totalAmount);
        sptOrderApply.setDeduct_amount(couponResponseObj == null ? "0" : couponResponseObj.getDiscountAllMoney() + "");
        sptOrderApply.setPurchase_num(quantity);
        sptOrderApply.setUnit_price(unitPrice);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        params.put("purchase_num", quantity);
        params.put("unit_price", unitPrice);
        // The amounts are sent twice: here as top-level params, where the coupon values are passed
        // as they are rather than converted to strings, and again inside the sptOrder JSON built
        // from sptOrderApply.
        params.put("pay_amount", couponResponseObj == null ? payPrice : couponResponseObj.getRealPayAllMoney());
        params.put("total_amount", totalAmount);
        params.put("deduct_amount", couponResponseObj == null ? "0" : couponResponseObj.getDiscountAllMoney());
        params.put("openid", "");
        params.put("sptOrder", new Gson().toJson(sptOrderApply));
        // lastIndexOf(",") removes only the trailing comma, and when no coupon is selected an
        // empty string is sent.
        params.put("receivedCouponId", TextUtils.isEmpty(couponIds) ? "" : couponIds.substring(0, couponIds.lastIndexOf(",")));
        params.put("busiCouponId",departEventId);
        // 优惠后的商家收款部分（场馆方收款部分）,单位元
        params.put("discountBusiMoney",eventVenuePrice);
        // 优惠后的政府收款部分,单位元
        params.put("discountGovMoney",departGovPrice);

        addSubscription(mApiService.generateEnterOrderNo(params), new DisposableObserver<OrderInfo>() {
            @Override
            public void onNext(OrderInfo orderInfo) {
                if (orderInfo.isSuccess()) {
                    mView.onGenerateOrderNo(orderInfo);
                } else {
                    UIUtils.showToast(orderInfo.getMessage());
                    // 优惠金额有变化时刷新优惠信息
                    if ("400003".equals(orderInfo.getCode())) {
                        // The view is asked to refresh its coupon data before
                        // onGenerateOrderNo(null) tells it that the order was not created.
                        mView.onAutoRefreshCouponInfo();
                    }
                    mView.onGenerateOrderNo(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
                // Rejections and network errors both pass null, so a null OrderInfo is how the
                // view learns that no order number exists.
                mView.onGenerateOrderNo(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike the version in EnterTicketDetailPresenter, this one reports a rejection through
     * onError and a network failure through onFail.
     */
    public void getEnterTicketHint(String ticketId) {
        addSubscription(mApiService.getTicketPurchaseNotes(ticketId),
                new DisposableObserver<EnterTicketHintBean>() {
                    @Override
                    public void onNext(EnterTicketHintBean enterTicketHintBean) {
                        if (enterTicketHintBean.isSuccess()) {
                            mView.onGetEnterTicketHintSuccess(enterTicketHintBean);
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
                });
    }

    /**
     * Loads the ticket data for the purchase form. Success hands over the payload, a rejection
     * calls onError and a transport failure calls onFail.
     */
    public void getTicketInfo(String ticketId) {
        addSubscription(mApiService.getTicketInfo4BuyTicket(ticketId),
                new DisposableObserver<BaseResponseBean<CouponInfoBean>>() {
                    @Override
                    public void onNext(BaseResponseBean<CouponInfoBean> couponInfoBean) {
                        if (couponInfoBean.isSuccess()) {
                            mView.onGetTicketInfoSucess(couponInfoBean.getResponseObj());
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
                });
    }

    /**
     * Asks for the recommended coupons for quantity tickets at payPrice in the given venue. The
     * result, passed to onGetCouponListSuccess, has the same RecommendCouponBean type that
     * generateOrderNo accepts.
     */
    public void getGroupOrderConfirm(String ticketId, String payPrice, String venueId, String quantity) {
        SptOrderApply sptOrderApply = new SptOrderApply();
        sptOrderApply.setVenue_id(venueId);
        sptOrderApply.setTotal_amount(payPrice);
        sptOrderApply.setTicket_id(ticketId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);
        params.put("totalAmount", payPrice);
        params.put("venueId", venueId);
        params.put("count", quantity);
        addSubscription(mApiService.getGroupOrderConfirm(params),
                new DisposableObserver<BaseResponseBean<RecommendCouponBean>>() {
                    @Override
                    public void onNext(BaseResponseBean<RecommendCouponBean> orderConfirmBean) {
                        if (orderConfirmBean.isSuccess()) {
                            mView.onGetCouponListSuccess(orderConfirmBean.getResponseObj());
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
                });
    }


    /**
     * An empty data string sends no request. Otherwise the release is fire-and-forget, with no
     * view callback or toast on any outcome.
     */
    public void releaseCoupon(String data) {
        if (TextUtil.isEmpty(data)) {
            return;
        }
        addSubscription(mApiService.releaseCoupon(data), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean responseBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
