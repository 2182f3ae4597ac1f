/*
 * Runs the general app payment for one order through Alipay, making sure the current user has
 * authorized Alipay first. getAuthState checks USER_ID's auth state on the server and either pays
 * at once or falls back to getAuthInfo. That method runs the Alipay auth flow and, on a non-empty
 * result, starts payment while also uploading the auth_code and user_id. wechatAndAliAppPay asks
 * the server for pay info for the stored order number and amount and, for the Alipay trade type,
 * launches the Alipay client and reports its resultStatus to the listener, with null on failures.
 * All requests share one CompositeDisposable through addSubscription, so onUnsubscribe can cancel
 * them together.
 */
package com.fendaria.sport.utils.pay;

import android.content.Context;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.response.AliAuthInfo;
import com.fendaria.sport.model.response.AuthStateBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.WxAndAliPayInfoBean;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.widget.view.TextUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * ProjectName: sport
 * Package: com.fendaria.sport.utils.pay
 * 功能：支付工具类
 */
public class PayUtil {

    public static final String PAY_TYPE_WECHAT_MINIPROGRAM = "WECHATPAY_MINIPROGRAM";//微信小程序支付
    public static final String PAY_TYPE_WECHAT_PUBLIC = "WECHAT_PUBLIC";//微信公众号支付
    /**
     * A successful pay-info response opens the Alipay client only when this is the trade type
     * passed to wechatAndAliAppPay.
     */
    public static final String PAY_TYPE_ALIPAY_APP_OPEN = "ALIPAY_APP_OPEN";//支付宝支付

    /**
     * Built lazily by the first addSubscription call; it collects each request's observer so that
     * onUnsubscribe can dispose of all of them at once.
     */
    private CompositeDisposable mCompositeDisposable;
    protected ApiService mApiService;

    /**
     * AliPayUtil casts this to Activity for both auth and payment, so callers must supply an
     * Activity.
     */
    private Context context;
    private String orderNo;
    private String payAmount;
    /**
     * Gets the Alipay resultStatus when a payment finishes, or null on server or network failure.
     * Each use is guarded against a null listener.
     */
    private OnCallBackListener onCallBackListener;

    public PayUtil(Context context, String orderNo, String payAmount, OnCallBackListener onCallBackListener) {
        this.context = context;
        this.orderNo = orderNo;
        this.payAmount = payAmount;
        this.onCallBackListener = onCallBackListener;
        this.mApiService = ApiRetrofit.getInstance().getApiService();
    }

    /**
     * 获取支付宝授权状态
     */
    public void getAuthState() {
        DisposableObserver<BaseResponseBean<AuthStateBean>> disposableObserver = new DisposableObserver<BaseResponseBean<AuthStateBean>>() {
            @Override
            public void onNext(BaseResponseBean<AuthStateBean> response) {
                // A failed response, an unauthorized state and a network error (below) all lead to
                // getAuthInfo rather than an error report.
                if (response.isSuccess()) {
                    if (response.getResponseObj().isAuthState()) {
                        //已授权，直接发起支付
                        wechatAndAliAppPay(PAY_TYPE_ALIPAY_APP_OPEN);
                    } else {
                        getAuthInfo();
                    }
                } else {
                    getAuthInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                getAuthInfo();
            }

            @Override
            public void onComplete() {
            }
        };
        addSubscription(mApiService.getAuthState(PreUtils.getString("USER_ID", "")), disposableObserver);
    }

    /***
     * 获取支付宝授权信息
     */
    public void getAuthInfo() {
        DisposableObserver<BaseResponseBean<AliAuthInfo>> disposableObserver = new DisposableObserver<BaseResponseBean<AliAuthInfo>>() {
            @Override
            public void onNext(BaseResponseBean<AliAuthInfo> response) {
                if (response.isSuccess()) {
                    // The auth string from the server goes to the Alipay client, whose result
                    // string returns through onAliPayResult. An empty result stops the flow here
                    // without calling the listener.
                    AliPayUtil.goToAliAuth(context, response.getResponseObj().getAuthInfo(), new AliPayUtil.AliPayCallBack() {
                        @Override
                        public void onAliPayResult(String result) {
                            if (!TextUtil.isEmpty(result)) {
                                // The payment request and the user-info upload below are sent
                                // independently, and neither waits on the other's outcome.
                                wechatAndAliAppPay(PAY_TYPE_ALIPAY_APP_OPEN);
                                // The auth string is '&'-separated key=value fields; user_id and
                                // auth_code are taken by name, whatever their order.
                                String userid = null, aliCode = null;
                                // Example: the string success=true&user_id=U2&auth_code=A1 gives
                                // userid U2 and aliCode A1. If a field is missing, its variable
                                // stays null and is still passed on.
                                for (String field : result.split("&")) {
                                    if (field.startsWith("user_id=")) userid = field.substring("user_id=".length());
                                    if (field.startsWith("auth_code=")) aliCode = field.substring("auth_code=".length());
                                }
                                getAliUserInfo(userid, aliCode);
                            }
                        }

                        @Override
                        public void onAliAuthResult(String authCode) {
                            // Only the auth call's error branch lands here, and it ends the flow
                            // with null for the listener.
                            if (onCallBackListener != null) {
                                onCallBackListener.onDataBack(null);
                            }
                        }

                    });
                } else {
                    // The server's own message is shown when it cannot supply the auth info, then
                    // the listener gets null.
                    UIUtils.showToast(response.getMessage());
                    if (onCallBackListener != null) {
                        onCallBackListener.onDataBack(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or request error during auth-info retrieval shows a fixed toast and
                // reports null.
                UIUtils.showToast("支付宝授权失败");
                if (onCallBackListener != null) {
                    onCallBackListener.onDataBack(null);
                }
            }

            @Override
            public void onComplete() {
            }
        };
        addSubscription(mApiService.getAuthInfo(), disposableObserver);
    }


    /**
     * 微信支付宝app支付
     *
     * @param trade_type 交易类型
     */
    public void wechatAndAliAppPay(final String trade_type) {
        // Request body for the general pay endpoint: the stored amount and order number, an empty
        // open_id and the chosen trade type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("total_fee", payAmount);
        params.put("out_trade_no", orderNo);
        // Every call from this class sends open_id as an empty string.
        params.put("open_id", "");
        params.put("trade_type", trade_type);

        DisposableObserver<BaseResponseBean<WxAndAliPayInfoBean>> disposableObserver = new DisposableObserver<BaseResponseBean<WxAndAliPayInfoBean>>() {
            @Override
            public void onNext(BaseResponseBean<WxAndAliPayInfoBean> wxAndAliPayInfoBeanBaseResponseBean) {
                if (wxAndAliPayInfoBeanBaseResponseBean.isSuccess()) {
                    // No other trade type is handled, so a successful response for one leaves the
                    // listener uncalled.
                    if (PAY_TYPE_ALIPAY_APP_OPEN.equals(trade_type)) {
                        AliPayUtil.goToAliPay(context, wxAndAliPayInfoBeanBaseResponseBean.getResponseObj().getPayInfo(), new AliPayUtil.AliPayCallBack() {
                            @Override
                            public void onAliPayResult(String result) {
                                // Forwards the SDK resultStatus string, which is empty when the
                                // payment call itself threw.
                                if (onCallBackListener != null) {
                                    onCallBackListener.onDataBack(result);
                                }
                            }

                            @Override
                            public void onAliAuthResult(String authCode) {
                                if (onCallBackListener != null) {
                                    onCallBackListener.onDataBack(null);
                                }
                            }

                        });
                    }
                } else {
                    UIUtils.showToast(wxAndAliPayInfoBeanBaseResponseBean.getMessage());
                    if (onCallBackListener != null) {
                        onCallBackListener.onDataBack(null);
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                // A failed pay-info request shows a generic toast and ends the flow with null.
                UIUtils.showToast("网络开小差了");
                if (onCallBackListener != null) {
                    onCallBackListener.onDataBack(null);
                }
            }

            @Override
            public void onComplete() {
            }
        };
        addSubscription(mApiService.wechatAndAliAppPay(params), disposableObserver);
    }


    /**
     * Uploads the Alipay auth_code and user_id along with the stored USER_ID. Its response is not
     * forwarded and its errors are swallowed, so the payment never depends on it.
     */
    public void getAliUserInfo(String userid, String authCode) {
        DisposableObserver<BaseResponseBean<Object>> disposableObserver = new DisposableObserver<BaseResponseBean<Object>>() {
            @Override
            public void onNext(BaseResponseBean<Object> response) {
                response.isSuccess();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // The argument order is authCode first and userid second, the opposite of this method's
        // parameters.
        addSubscription(mApiService.getAliUserInfo(authCode, userid, PreUtils.getString("USER_ID", "")), disposableObserver);
    }

    /**
     * Requests run on the io scheduler and their results arrive on the main thread, which the
     * observers rely on for toasts and listener calls.
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        // After onUnsubscribe has disposed the composite, RxJava disposes any newly added observer
        // immediately, so requests made afterwards never report back.
        this.mCompositeDisposable.add(disposableObserver);
    }

    //取消订阅防止内存泄漏
    public void onUnsubscribe() {
        // The composite is only disposed once and is never recreated, so this instance delivers no
        // results after this call.
        if (this.mCompositeDisposable != null && !this.mCompositeDisposable.isDisposed()) {
            this.mCompositeDisposable.dispose();
        }

    }
}
