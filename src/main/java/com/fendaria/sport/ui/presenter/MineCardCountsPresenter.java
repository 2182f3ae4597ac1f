/*
 * Loads two kinds of free-coupon usage data and reports them through IMineCardCountView callbacks.
 * countFreeCouponsProp goes through the inherited mApiService and addSubscription with an RxJava
 * observer that receives a typed bean. getFreeCouponStatistic calls the second Retrofit service
 * and parses the raw JSON by hand. Both open with onBeforeLoading, and each path that ends them
 * calls onAfterLoading. They share no state and can be called in any order.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.MineFreeCouponStatisticBean;
import com.fendaria.sport.model.response.MineFreeCouponsPropBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineCardCountView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCardCountsPresenter extends BasePresenter<IMineCardCountView> {
    private static final String TAG = "MineCardCountsPresenter";

    public MineCardCountsPresenter(IMineCardCountView baseView) {
        super(baseView);
    }
    /**
     * Field initializers run after super(baseView) returns, so this is still null during the
     * BasePresenter constructor. In this class only getFreeCouponStatistic uses it.
     */
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();


    /**
     * 获取免费券领取及使用情况列表
     * @param freeCouponId
     */
    public void countFreeCouponsProp(String freeCouponId) {
        mView.onBeforeLoading();
        // The observer ends through either onComplete or onError, and both hide the loading
        // indicator. A false success flag shows the server message and leaves the hiding to
        // onComplete.
        addSubscription(mApiService.getFreeCouponsProp(freeCouponId), new DisposableObserver<MineFreeCouponsPropBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineFreeCouponsPropBean mineFreeCouponsPropBean) {
                if (mineFreeCouponsPropBean.isSuccess()) {
                    KLog.d(TAG, mineFreeCouponsPropBean);
                    mView.onGetFreeCouponsPropDatas(mineFreeCouponsPropBean.getResponseObj());
                } else {
                    mView.onShow(mineFreeCouponsPropBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }

    /**
     * 获取免费券领取及使用情况
     */
    public void getFreeCouponStatistic() {
        mView.onBeforeLoading();
        mApiServiceSecond.getFreeCouponStatistic().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // error responses carry no body
                    ResponseBody body = response.body();
                    // string() consumes the body, so it is read once and kept in info. A read
                    // failure throws IOException, which is caught below.
                    String info = body != null ? body.string() : null;
                    // Null or empty text, as from a body-less error response, is not parsed and is
                    // reported as a no-connection message.
                    if (TextUtils.isEmpty(info)) {
                        mView.onShow("当前无网络连接，请检查后重试!");
                    } else {
                        // The text must be a JSON array. An object such as {} makes the
                        // constructor throw JSONException, which is printed, and the view gets no
                        // data.
                        JSONArray jsonArry = new JSONArray(info);
                        // An empty array such as [] delivers nothing, so the view only sees
                        // onAfterLoading.
                        if (jsonArry.length() > 0) {
                            List<MineFreeCouponStatisticBean> array = new ArrayList<>();
                            for (int i = 0; i < jsonArry.length(); i++) {
                                JSONObject freeCouponStatistic = jsonArry.getJSONObject(i);

                                MineFreeCouponStatisticBean mineFreeCouponStatisticBean = new MineFreeCouponStatisticBean();
                                // getString throws JSONException when a key is missing, so one
                                // incomplete element drops the whole list. Numeric values come
                                // back as their string form.
                                mineFreeCouponStatisticBean.setAddress(freeCouponStatistic.getString("address"));
                                mineFreeCouponStatisticBean.setTotalpub(freeCouponStatistic.getString("totalpub"));
                                mineFreeCouponStatisticBean.setTotalrec(freeCouponStatistic.getString("totalrec"));
                                mineFreeCouponStatisticBean.setVenue_name(freeCouponStatistic.getString("venue_name"));
                                mineFreeCouponStatisticBean.setUnit_prop(freeCouponStatistic.getString("unit_prop"));
                                mineFreeCouponStatisticBean.setTotaluse(freeCouponStatistic.getString("totaluse"));
                                array.add(mineFreeCouponStatisticBean);
                            }
                            mView.onGetFreeCouponStatisticDatas(array);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, empty input and both caught exceptions, so once a
                    // response arrives the indicator is hidden.
                    mView.onAfterLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mView.onAfterLoading();
                // Transport failures use the no-argument onError, while the empty-body path above
                // uses onShow.
                mView.onError();
            }
        });
    }
}
