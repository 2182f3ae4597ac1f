/*
 * Supports the ticket order detail screen. It loads the order detail and a ticket's purchase
 * notes, checks whether the order can be insured, requests insurance, requests a refund and
 * fetches the order's FaceUrl. Each method sends one request through mApiService, registers it
 * with addSubscription and maps the response to an IEnterTicketDetailView callback or a toast. The
 * detail request separates a rejected response (onError) from a transport failure (onFail), so the
 * view can react to each one differently.
 */
package com.fendaria.sport.ui.presenter.venues;

import com.fendaria.sport.model.entity.venue.CanInSureBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.venues.IEnterTicketDetailView;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Description: 购票详情
 */
public class EnterTicketDetailPresenter extends BasePresenter<IEnterTicketDetailView> {


    public EnterTicketDetailPresenter(IEnterTicketDetailView view) {
        super(view);
    }

    /**
     * needPayResult picks the endpoint. true calls the pay-success variant with a fixed second
     * argument "1", and false calls the plain detail request; both responses go through the same
     * observer.
     */
    public void getEnterTicketDetail(String orderNo, boolean needPayResult) {
        addSubscription(needPayResult ? mApiService.getTicketOrderDetlPaySuccess(orderNo,"1") : mApiService.getTicketOrderDetl(orderNo),
                new DisposableObserver<EnterTicketDetailBean>() {
                    @Override
                    public void onNext(EnterTicketDetailBean bean) {
                        if (bean.isSuccess()) {
                            mView.onGetEnterTicketDetailSuccess(bean);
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
     * Purchase notes reach the view only on success. A rejected response or a network error leaves
     * the view without any callback.
     */
    public void getEnterTicketHint(String ticketId) {
        addSubscription(mApiService.getTicketPurchaseNotes(ticketId),
                new DisposableObserver<EnterTicketHintBean>() {
                    @Override
                    public void onNext(EnterTicketHintBean enterTicketHintBean) {
                        if (enterTicketHintBean.isSuccess()) {
                            mView.onGetEnterTicketHintSuccess(enterTicketHintBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The refund request always carries the fixed second argument "4". Only success reaches the
     * view. A rejection toasts the server message and a network error shows a generic toast, with
     * no view callback in either case.
     */
    public void refundOrder(String orderNo) {
        addSubscription(mApiService.refundOrder(orderNo,"4"),
                new DisposableObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if(bean.isSuccess()){
                            mView.onRefoundOrder(bean);
                        }else {
                            UIUtils.showToast(bean.getMessage());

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
     * A rejected response and a network error both end in onCanInsure(false). On success the view
     * receives the payload's getCanInsure() value.
     */
    public void getCouponCanInsure(String orderNo) {
        addSubscription(mApiService.getCouponCanInsure(orderNo), new DisposableObserver<BaseResponseBean<CanInSureBean>>() {
            @Override
            public void onNext(BaseResponseBean<CanInSureBean> bean) {
                if(bean.isSuccess()){
                    mView.onCanInsure(bean.getResponseObj().getCanInsure());
                }else {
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
        });
    }

    /**
     * The order number travels in a parameter map under the key orderNo. The view receives
     * isSuccess() whatever the result, and the server message is toasted on success and on failure
     * alike. A network error reports false and shows a generic toast.
     */
    public void getInsure(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        addSubscription(mApiService.getInsure(params), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean bean) {
                mView.onGetInsure(bean.isSuccess());
                UIUtils.showToast(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetInsure(false);
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getOrderFace(String orderNo) {
        addSubscription(mApiService.getOrderFace(orderNo), new DisposableObserver<BaseResponseBean<FaceUrl>>() {
            @Override
            public void onNext(BaseResponseBean<FaceUrl> bean) {
                if (bean.isSuccess()) {
                    mView.onGetOrderFaceSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onGetOrderFaceFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // UnknownHostException and ConnectException share one connection-problem message,
                // and any other error gets the timeout message. Every failure path, including a
                // rejected response, ends with onGetOrderFaceFailed.
                if(e instanceof UnknownHostException){
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                }else if(e instanceof ConnectException){
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                }else {
                    UIUtils.showToast("系统连接超时，请稍后重试！");
                }
                mView.onGetOrderFaceFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
