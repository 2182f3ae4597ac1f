/*
 * Runs the Alipay SDK's payment and authorization calls off the main thread and hands their
 * outcome back on the main thread. Each static method wraps one blocking SDK call in an Observable
 * that subscribes on the io scheduler, then reads the result map and reports through
 * AliPayCallBack. Anything thrown inside the wrapped call, such as the cast of a context that is
 * not an Activity, reaches the error branch, and the callback then gets an empty string.
 */
package com.fendaria.sport.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * ProjectName: sport
 * Package: com.fendaria.sport.utils.pay
 * 功能：支付宝工具类
 */
public class AliPayUtil {

    public static void goToAliPay(Context context, String orderInfo, AliPayCallBack callBack) {

        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask((Activity) context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String resultStatus = result.get("resultStatus");
                    // Only status 9000 counts as success. Any other status shows the SDK's memo
                    // text, but the raw status is still passed to the callback either way.
                    if ("9000".equals(resultStatus)) {
                        UIUtils.showToast("订单支付成功");
                    } else {
                        UIUtils.showToast(result.get("memo"));
                    }
                    if (callBack != null)
                        callBack.onAliPayResult(result.get("resultStatus"));
                }, throwable -> {
                    if (callBack != null)
                        callBack.onAliPayResult("");
                });
    }


    public static void goToAliAuth(Context context, String authInfo, AliPayCallBack callBack) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AuthTask authTask = new AuthTask((Activity) context);
            // Only the result entry of the auth map is emitted, so any other fields the SDK
            // returns, such as its status, are dropped here.
            Map<String, String> result = authTask.authV2(authInfo, true);
            String resultInfo = result.get("result");
            emitter.onNext(resultInfo);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.e("1111", result);
                    // 授权结果字符串通过 onAliPayResult 回传
                    if (callBack != null)
                        callBack.onAliPayResult(result);
                }, throwable -> {
                    // Errors reach onAliAuthResult with an empty string, while a completed
                    // authorization arrives through onAliPayResult instead.
                    if (callBack != null)
                        callBack.onAliAuthResult("");
                });

    }

    public interface AliPayCallBack {
        void onAliPayResult(String resultStatus);

        void onAliAuthResult(String authCode);
    }

}
