/*
 * Runs a two-stage Geetest captcha check through the Geetest GT3 SDK and the app's Retrofit API.
 * initGeetest configures the SDK with a listener and starts its custom flow. When the user taps
 * the captcha button, getGeetestInfoFirst fetches first-stage data and hands it to the SDK. When
 * the dialog returns a result, getGeetestInfoSecond posts the challenge fields back to the server
 * and shows the SDK's success or failure dialog. On SDK success, the couponId and useConditionType
 * captured at init are passed to the registered OnGeetestSuccess. All network calls share one
 * CompositeDisposable, which destory releases together with the SDK helper.
 */
package com.fendaria.sport.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.GeetestResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestUtil {
    /**
     * Created once in the constructor, reused by every flow, and released in destory.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Replaced on each initGeetest call; the network callbacks write first-stage JSON into
     * whichever config is current.
     */
    private GT3ConfigBean gt3ConfigBean;
    private Context context;
    private OnGeetestSuccess onGeetestSuccess;

    private Gson gson=new Gson();

    protected ApiService mApiService;

    /**
     * Created lazily by addSubscription and disposed by onUnsubscribe; an RxJava
     * CompositeDisposable that is already disposed disposes anything added later, so requests made
     * after destory are cancelled at once.
     */
    private CompositeDisposable mCompositeDisposable;

    public GeetestUtil(Context context) {
        mApiService = ApiRetrofit.getInstance().getApiService();
        this.context = context;
        gt3GeetestUtils = new GT3GeetestUtils(context);
    }

    public OnGeetestSuccess getOnGeetestSuccess() {
        return onGeetestSuccess;
    }

    public void setOnGeetestSuccess(OnGeetestSuccess onGeetestSuccess) {
        this.onGeetestSuccess = onGeetestSuccess;
    }

    /**
     * Each call builds a fresh config and restarts the SDK flow; couponId and useConditionType are
     * captured by the listener and only reach onGeetestSuccess when the SDK reports success.
     */
    public void initGeetest(final String couponId, final String useConditionType) {
        //配置bean文件
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);

        //设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            /**
             * api1结果回调
             * @param result
             */
            @Override
            public void onApi1Result(String result) {
            }

            @Override
            public void onDialogResult(String result) {

                // The dialog result is JSON carrying the geetest_challenge, geetest_validate and
                // geetest_seccode fields that the second-stage check reads.
                getGeetestInfoSecond(result);
            }

            /**
             * api2结果回调
             * @param result
             */
            @Override
            public void onApi2Result(String result) {
            }

            /**
             * 统计信息
             * @param result
             */
            @Override
            public void onStatistics(String result) {
            }

            /**
             * 验证结果回调
             * @param result
             */
            @Override
            public void onSuccess(final String result) {
                // With no callback registered, a successful check has no effect beyond the SDK's
                // own dialog.
                if (onGeetestSuccess != null) {
                    onGeetestSuccess.onGeetestSuccess(couponId, useConditionType);
                }
            }

            /**
             * 验证结果回调
             * @param errorBean
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("cxy", "GT3BaseListener-->onApi1Result-->");
            }

            /**
             * 验证框关闭
             * @param i
             */
            @Override
            public void onClosed(int i) {

            }

            /**
             * 按钮被点击了，开始第一次校验
             */
            @Override
            public void onButtonClick() {
                // Starts the first stage; the SDK only continues once getGeetest is called from
                // that request's callbacks.
                getGeetestInfoFirst();
            }

            /**
             * 验证框准备完成
             * @param ready
             */
            @Override
            public void onDialogReady(String ready) {

            }
        });
        // 初始化
        gt3GeetestUtils.init(gt3ConfigBean);
        // 开启验证
        gt3GeetestUtils.startCustomFlow();
    }


    /**
     * 释放资源
     */
    public void destory() {
        // Disposing first stops pending network callbacks from reaching the SDK helper after it is
        // destroyed.
        onUnsubscribe();
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }


    /**
     * Blocks on a synchronous OkHttp call, so it must run off the main thread; it returns the body
     * text, or null when the call throws IOException.
     */
    private String requestGet(String url) {
        String result;
        OkHttpClient okHttpClient = ApiRetrofit.getClient();
        okHttpClient.followRedirects();
        okHttpClient.followSslRedirects();
        Request request1 = new Request.Builder().url(url).build();
        try {
            Response response3 = okHttpClient.newCall(request1).execute();
            result = response3.body().string();
            return result;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Sends params as a JSON body in a synchronous POST; like requestGet it blocks and returns
     * null on IOException.
     */
    private String requestPost(String url, String params) {
        String result;
        OkHttpClient okHttpClient = ApiRetrofit.getClient();
        okHttpClient.followRedirects();
        okHttpClient.followSslRedirects();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        Request request = new Request.Builder().post(requestBody).url(url).build();
        try {

            Response response = okHttpClient.newCall(request).execute();
            result = response.body().string();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * 第一次判断是否开启验证码
     */
    private void getGeetestInfoFirst() {
        // The first-stage request identifies the client as h5 and sends the stored TOKEN
        // preference and the device IP address.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("clientType","h5");
        hashMap.put("token",PreUtils.getString("TOKEN",""));
        hashMap.put("ipAddress",CommonUtils.getIPAddress(true));

        addSubscription(mApiService.getGeetestInfoFirst(hashMap), new DisposableObserver<BaseResponseBean<GeetestResult>>() {
            @Override
            public void onNext(BaseResponseBean<GeetestResult> responseBean) {
                JSONObject jsonObject = null;
                try {
                    // If the response object cannot be parsed, jsonObject stays null and the SDK
                    // is given null, the same input the error path uses.
                    jsonObject = new JSONObject(responseBean.getResponseObj().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gt3ConfigBean.setApi1Json(jsonObject);
                // getGeetest must follow setApi1Json so the SDK reads the JSON that was just set.
                gt3GeetestUtils.getGeetest();
            }

            @Override
            public void onError(Throwable e) {
                //开启验证码失败
                gt3ConfigBean.setApi1Json(null);
                // A failed request still advances the SDK, with null first-stage data, instead of
                // leaving the flow waiting.
                gt3GeetestUtils.getGeetest();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 第二次校验验证结果
     */
    private void getGeetestInfoSecond(String result) {
        try {
            // A result missing any of the three geetest_ fields throws JSONException, which is
            // only logged, so no request is sent and no dialog outcome is shown.
            JSONObject jsonObject1 = new JSONObject(result);
            HashMap<String, Object> paraMap = new HashMap<>();
            paraMap.put("challenge",jsonObject1.getString("geetest_challenge"));
            paraMap.put("validate",jsonObject1.getString("geetest_validate"));
            paraMap.put("seccode",jsonObject1.getString("geetest_seccode"));
            paraMap.put("phone",PreUtils.getString("USER_PHONE",""));
            // Unlike the first stage, this request sends clientType native and also the stored
            // USER_PHONE preference.
            paraMap.put("clientType","native");
            paraMap.put("token",PreUtils.getString("TOKEN",""));
            paraMap.put("ipAddress",CommonUtils.getIPAddress(true));
            addSubscription(mApiService.getGeetestInfoSecond(paraMap), new DisposableObserver<BaseResponseBean>() {
                @Override
                public void onNext(BaseResponseBean responseBean) {
                    // The server's success flag decides which SDK dialog appears; a network error
                    // also shows the failure dialog.
                    if(responseBean.isSuccess()){
                        //成功
                        gt3GeetestUtils.showSuccessDialog();
                    }else{
                        //失败
                        gt3GeetestUtils.showFailedDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    //校验失败
                    gt3GeetestUtils.showFailedDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加订阅
     *
     * @param observable
     * @param disposableObserver
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Work runs on the IO scheduler and results arrive on the Android main thread, so
        // observers can update the SDK dialogs directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        // Tracked so that onUnsubscribe can cancel it.
        mCompositeDisposable.add(disposableObserver);
    }

    /**
     * 解除所有订阅
     */
    public void onUnsubscribe() {
        // Disposes rather than clears, so the composite stays disposed from then on.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Alternative second-stage path: posts strings[0] as JSON in the background and shows the
     * success dialog only when the reply's status is success; an empty argument, an empty reply, a
     * parse error or any other status shows the failure dialog.
     */
    class RequestAPI2 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            if (!TextUtils.isEmpty(strings[0])) {
                return requestPost("https://api.example/sports/thirdPartyCooperationCfg/secondGeeTest", strings[0]);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String status = jsonObject1.getString("status");
                    if ("success".equals(status)) {
                        gt3GeetestUtils.showSuccessDialog();
                    } else {
                        gt3GeetestUtils.showFailedDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    gt3GeetestUtils.showFailedDialog();
                }
            } else {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    }

    /**
     * Called from the SDK's success callback with the values passed to initGeetest.
     */
    public interface OnGeetestSuccess {
        void onGeetestSuccess(String couponId, String useConditionType);
    }
}
