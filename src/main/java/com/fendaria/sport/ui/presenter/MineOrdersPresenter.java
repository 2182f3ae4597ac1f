/*
 * Loads and acts on the current user's orders for an IMineOrdersView. It fetches a paged order
 * list, cancels orders, loads venue and entrance-ticket order details, and fetches an order's face
 * image URL. Each public method starts one request through the inherited mApiService and passes it
 * to addSubscription with an anonymous DisposableObserver. That observer sends the payload to the
 * view on success, the server message when a response is unsuccessful, and a generic error when
 * the request itself fails. Only the list and cancel calls drive the view's loading indicator; the
 * detail and face calls leave onComplete empty.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineOrdersView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class MineOrdersPresenter extends BasePresenter<IMineOrdersView> {

    private static final String TAG = "MineOrdersPresenter";

    public MineOrdersPresenter(IMineOrdersView view) {
        super(view);
    }

    /**
     * Fetches one page of orders filtered by status. isFirst shows the loading indicator only when
     * it is true, so later page loads run without it.
     */
    public void getOrders(int page, int pageSize, int status, boolean isFirst) {
        if (isFirst) {
            mView.onBeforeLoading();
        }
        // A status of 0 is sent as an empty string; any other value is sent as its decimal text,
        // so status 3 goes out as "3".
        addSubscription(mApiService.getMineOrders(page, pageSize, status == 0 ? "" : String.valueOf(status)), new DisposableObserver<MineOrdersBean>() {
            @Override
            public void onComplete() {
                // In RxJava onComplete follows onNext on a normal finish, so the indicator is
                // hidden after the list or message has reached the view.
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineOrdersBean data) {
                if (data.isSuccess()) {
                    KLog.d(TAG, data);
                    mView.onGetOrdersDatas(data.getResponseObj());
                } else {
                    mView.onError(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures get the view's no-argument onError, kept apart from the
                // message form used for unsuccessful responses.
                mView.onError();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param id     交易ID
     * @param userId 购买用户ID
     */
    public void cancelOrders(String id, String userId, String token) {
        // Cancelling always shows the loading indicator, whatever page state the list is in.
        mView.onBeforeLoading();
        addSubscription(mApiService.getcancelOrders(id, userId, token), new DisposableObserver<BasicBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(BasicBean bean) {
                if (bean.isSuccess()) {
                    mView.onCancelOrder(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onComplete after onError, so the indicator is hidden here
                // before the error is reported. Without this call it would stay visible.
                mView.onAfterLoading();
                mView.onError();
            }
        });
    }

    public void getVenuesOrderDetail(String orderId, String userId) {
        // No loading indicator is shown for this request, so onComplete has nothing to close.
        addSubscription(mApiService.getVenuesOrderDetail(orderId, userId), new DisposableObserver<MineVenuesOrderDetailBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MineVenuesOrderDetailBean data) {
                // The view callback runs inside the try, so an exception thrown while the view
                // handles the detail is printed and then reported through the view's onError. An
                // unsuccessful response reports its message to the view.
                try {
                    if (data.isSuccess())
                        mView.onGetVenuesOrderDetailSuccess(data.getResponseObj());
                    else
                        mView.onError(data.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.onError();
                }


            }
        });
    }

    public void getEnterTicketDetail(String orderId) {
        // Follows the same shape as the venue detail. On success the whole response bean, not just
        // its responseObj, goes to the view, and exceptions from the view callback are not caught
        // here.
        addSubscription(mApiService.getTicketOrderDetl(orderId), new DisposableObserver<EnterTicketDetailBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(EnterTicketDetailBean data) {
                if (data.isSuccess()) {
                    mView.onGetEnterTicketDetailSuccess(data);
                } else {
                    mView.onError(data.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the face image URL for an order. Failures are shown to the user as toasts and then
     * signalled through onGetOrderFaceFailed, so the view only reacts to success or failure.
     */
    public void getOrderFace(String orderId) {
        addSubscription(mApiService.getOrderFace(orderId), new DisposableObserver<BaseResponseBean<FaceUrl>>() {
            @Override
            public void onError(Throwable e) {
                // UnknownHostException and ConnectException both get the network-problem toast;
                // every other throwable, including timeouts, gets the system-timeout toast.
                if (e instanceof UnknownHostException) {
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                } else if (e instanceof ConnectException) {
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                } else {
                    UIUtils.showToast("系统连接超时，请稍后重试！");
                }
                mView.onGetOrderFaceFailed();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseResponseBean<FaceUrl> data) {
                if (data.isSuccess()) {
                    mView.onGetOrderFaceSuccess(data.getResponseObj());
                } else {
                    // An unsuccessful response shows the server message as a toast and then takes
                    // the same failure callback as a transport error.
                    UIUtils.showToast(data.getMessage());
                    mView.onGetOrderFaceFailed();
                }
            }
        });
    }
}
