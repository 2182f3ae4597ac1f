/*
 * Fetches one marathon order's detail and the user's address for the order detail view, and
 * confirms receipt of goods. Each method sends one request and maps the response to a view
 * callback. Only detail loading reports failure to the view through onError. Address loading and
 * receipt confirmation only show a toast and call no view error method.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonOrderDetail;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonOrderDetailView;

import io.reactivex.observers.DisposableObserver;

public class MarathonOrderDetailPresenter extends BasePresenter<IMarathonOrderDetailView> {

    public MarathonOrderDetailPresenter(IMarathonOrderDetailView view) {
        super(view);
    }

    /**
     *  获取订单详情
     */
    public void getMarathonOrderDetail(String order_id) {
        addSubscription(mApiService.getMarathonOrderDetail(order_id), new DisposableObserver<BaseResponseBean<MarathonOrderDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonOrderDetail> marathonOrderDetailBaseResponseBean) {
                if (marathonOrderDetailBaseResponseBean.isSuccess()) {
                    mView.onGetMarathonOrderDetailSuccess(marathonOrderDetailBaseResponseBean.getResponseObj());
                } else {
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
        });
    }

    /**
     * Sends the same address request as the confirmation presenter, but failure here shows the
     * server message as a toast instead of notifying the view.
     */
    public void getMarathonUserInfo() {
        addSubscription(mApiService.getMarathonUserAddress(), new DisposableObserver<BaseResponseBean<MarathonUser>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonUser> marathonUserBaseResponseBean) {
                if (marathonUserBaseResponseBean.isSuccess()) {
                    mView.onGetMarathonUserAddress(marathonUserBaseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(marathonUserBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the view is told receipt was confirmed. A rejected request shows the server's
     * message, and a transport failure shows a fixed network-trouble toast.
     */
    public void comfirmReceiveGoods(String order_id) {
        addSubscription(mApiService.comfirmReceiveGoods(order_id), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onConfirmReceiveSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
