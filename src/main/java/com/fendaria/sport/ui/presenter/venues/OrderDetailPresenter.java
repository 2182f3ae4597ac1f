/*
 * Sends order requests from the order detail screen to the backend and returns each reply to the
 * IOrderDetailView held in mView. Each public method builds its own DisposableObserver, pairs it
 * with the matching mApiService request, and registers both through addSubscription from
 * BasePresenter. The methods load Huodong and match order details, cancel a Baoming, start a
 * WeChat app payment and request a refund. They share only mView and mApiService, so they need no
 * call order. In every method a stream error ends in mView.onError().
 */
package com.fendaria.sport.ui.presenter.venues;

import com.fendaria.sport.model.response.BaomingBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.HuodongOrderDetailBean;
import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.venues.IOrderDetailView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {
    public OrderDetailPresenter(IOrderDetailView mView) {
        super(mView);
    }

    /**
     * Loads a Huodong order by user and order id. Only a successful reply reaches the view, with
     * its response object. A business failure is only logged, and the view gets no callback for
     * it.
     */
    public void getHuodongOrderDetail(String userId,String orderId){
        DisposableObserver<HuodongOrderDetailBean> observer = new DisposableObserver<HuodongOrderDetailBean>() {
            @Override
            public void onNext(HuodongOrderDetailBean bean) {
                // An exception thrown while reading the bean or inside the view callback is caught
                // here. It is printed and dropped instead of leaving onNext.
                try {
                    if (bean.isSuccess()) {
                        mView.onGetHuodongOrderDetailSuccess(bean.getResponseObj());
                    } else {
                        KLog.e("getHuodongOrderDetail failed! ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getHuodongOrderDetail(userId,orderId), observer);
    }

    /**
     * Sends the cancel request with all five arguments passed through unchanged. The whole
     * BaomingBean goes to the view whether it succeeded or not, so the view must check the outcome
     * itself.
     */
    public void huodongOrderCancelBaoming(String id,String userId,String merCode,String orderId,String payResult){
        DisposableObserver<BaomingBean> observer = new DisposableObserver<BaomingBean>() {
            @Override
            public void onNext(BaomingBean bean) {
                try {
                    mView.onHuodongOrderCancelResult(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        KLog.i("MARK",id+"  "+userId+"  "+merCode+"  "+orderId);
        addSubscription(mApiService.getHuodongOrderCancelBaoming(id,userId,merCode,orderId,payResult), observer);
    }

    /**
     * Unlike getHuodongOrderDetail, a business failure here is reported through onGetDataFailed.
     * This lets the view tell it apart from a stream error, which arrives as onError.
     */
    public void getMatchOrderDetail(String userId,String orderId) {
        DisposableObserver<MatchOrderDetail> orderObserver = new DisposableObserver<MatchOrderDetail>() {
            @Override
            public void onNext(MatchOrderDetail bean) {
                if (bean.isSuccess()) {
                    mView.onGetMatchOrderDetailSuccess(bean.getResponseObj());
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
        };

        addSubscription(mApiService.getMatchOrderDetail(userId,orderId), orderObserver);
    }

    /**
     * Every WechatPay reply is forwarded without checking isSuccess, so onGetWechatPay may receive
     * a failed response. PayPresenter's method of the same name filters on isSuccess instead.
     */
    public void wechatAppPay(String out_trade_no,String total_fee,String goods_detail) {
        DisposableObserver<WechatPay> orderObserver = new DisposableObserver<WechatPay>() {

            @Override
            public void onNext(WechatPay bean) {
                mView.onGetWechatPay(bean);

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
     * Forwards the CommonBean whatever its result, so the view must inspect it. Only an error
     * signalled by the observable takes the onError path.
     */
    public void refundOrders(String userId,String orderDetailId,String reason){
        DisposableObserver<CommonBean> observer = new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                mView.onRefoundOrder(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.refundOrders(userId,orderDetailId,reason), observer);
    }

}
