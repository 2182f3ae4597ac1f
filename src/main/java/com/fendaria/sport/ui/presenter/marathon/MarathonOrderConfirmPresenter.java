/*
 * Loads what the marathon order confirmation screen shows, creates the order and fetches payment
 * parameters. Each step is one request whose observer reports to the view. No results are stored
 * in the presenter, so any chaining, such as paying for an order just created, is left to the view
 * receiving the callbacks. Most failures reach the view as a bare onError. generateOrder is the
 * exception: it passes a message.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.WxAndAliPayInfoBean;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonOrderConfirmInfo;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IMarathonOrderConfirmView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class MarathonOrderConfirmPresenter extends BasePresenter<IMarathonOrderConfirmView> {

    public MarathonOrderConfirmPresenter(IMarathonOrderConfirmView view) {
        super(view);
    }

    /**
     * 获取订单确认详细信息
     */
    public void getMarathonOrderConfirmInfo(String simbatsp_m_id) {
        // A non-success response and a transport error both end in the parameterless onError, so
        // the view gets no text to show.
        addSubscription(mApiService.getMarathonOrderConfirmInfo(simbatsp_m_id), new DisposableObserver<BaseResponseBean<MarathonOrderConfirmInfo>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonOrderConfirmInfo> marathonOrderConfirmInfoBaseResponseBean) {
                if (marathonOrderConfirmInfoBaseResponseBean.isSuccess()) {
                    mView.onGetMarathonOrderConfirmInfoSuccess(marathonOrderConfirmInfoBaseResponseBean.getResponseObj());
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
     * 获取订单确认收货地址
     */
    public void getMarathonUserInfo() {
        // Takes no arguments, so the user is not chosen here. A successful result goes straight to
        // onGetMarathonUserAddress.
        addSubscription(mApiService.getMarathonUserAddress(), new DisposableObserver<BaseResponseBean<MarathonUser>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonUser> marathonUserBaseResponseBean) {
                if (marathonUserBaseResponseBean.isSuccess()) {
                    mView.onGetMarathonUserAddress(marathonUserBaseResponseBean.getResponseObj());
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
     * 生成订单
     */
    public void generateOrder(String simbatsp_m_id, String simbatsp_mp_id) {
        // Unlike the other methods in this class, failures here call onError with a message: the
        // server's message for a rejected order, or a fixed network-trouble text when the request
        // itself fails.
        addSubscription(mApiService.insertMarathonOrder(simbatsp_m_id, simbatsp_mp_id), new DisposableObserver<BaseResponseBean<MarathonGenerateOrder>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonGenerateOrder> marathonGenerateOrderBaseResponseBean) {
                if (marathonGenerateOrderBaseResponseBean.isSuccess()) {
                    mView.onGenerateOrderSuccess(marathonGenerateOrderBaseResponseBean.getResponseObj());
                } else {
                    mView.onError(marathonGenerateOrderBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取支付信息
     */
    public void payMarathonOrder(String order_id, String trade_type, String total_fee) {
        // The server gets camelCase keys totalFee and orderNo but the snake_case key trade_type,
        // so parameter names and map keys do not match one-to-one. For example, order_id "A1" is
        // sent as orderNo=A1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("totalFee", total_fee);
        map.put("orderNo", order_id);
        map.put("trade_type", trade_type);
        addSubscription(mApiService.payMarathonOrder(map), new DisposableObserver<BaseResponseBean<WxAndAliPayInfoBean> >() {
            @Override
            public void onNext(BaseResponseBean<WxAndAliPayInfoBean> wxAndAliPayInfoBeanBaseResponseBean) {
                // The returned WxAndAliPayInfoBean is handed to the view unchanged; a failed
                // response produces only the bare onError.
                if (wxAndAliPayInfoBeanBaseResponseBean.isSuccess()) {
                    mView.onGetPayInfoSuccess(wxAndAliPayInfoBeanBaseResponseBean.getResponseObj());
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
}
