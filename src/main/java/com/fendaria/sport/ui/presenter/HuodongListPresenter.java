/*
 * Feeds a filterable activity list screen with the category options for its filter and the
 * filtered activities, page by page. getCategoryList receives the raw JSON text and parses it with
 * Gson itself. getHuodongShaixuanList passes isNeedInit through to the view so the view can tell a
 * fresh load from an appended page. It also drives the view's load-more states: complete, end and
 * fail.
 */
package com.fendaria.sport.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesListView;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class HuodongListPresenter extends BasePresenter<IVenuesListView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public HuodongListPresenter(IVenuesListView view) {
        super(view);
    }

    /**
     * 获取场馆分类列表
     *
     * @param sportId
     */
    public void getCategoryList(String sportId, int isCategory) {
        // The response arrives as a String and is parsed here. A parse failure or a missing body
        // is caught and only printed, so the view gets no callback in that case.
        addSubscription(mApiService.getCategoryList(sportId, isCategory), new DisposableObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    Gson gson = new Gson();
                    // The TypeToken resolves to the plain CategorydataBean class, whose
                    // responseObj list is handed to the view as it is.
                    VenuesTypeBean.CategorydataBean homeBanner = gson.fromJson(response, new TypeToken<VenuesTypeBean.CategorydataBean>() {
                    }.getType());
                    ArrayList<VenuesTypeBean.CategorydataBean.ResponseObjBean> lstData = homeBanner.getResponseObj();
                    mView.onGetCategoryListSuccess(lstData);
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 活动筛选
     *
     * @param isNeedInit
     * @param categoryId 分类ID
     * @param pageIndex
     * @param pageSize
     * @param lng        经度
     * @param lat        纬度
     * @param cityId     城市ID
     * @param dateType   时间类型
     * @param name       名字
     * @param distance   距离排序
     */
    public void getHuodongShaixuanList(boolean isNeedInit, int categoryId, int pageIndex, int pageSize, double lng, double lat, String cityId, int dateType, String name, int distance, int isActivity, String sportId) {
        addSubscription(mApiService.getHuodongShaixuanList(categoryId, pageIndex, pageSize, lng, lat, cityId, dateType, name,
                distance, isActivity, sportId), new DisposableObserver<HomeHuodongBean>() {
            @Override
            public void onNext(HomeHuodongBean venuesRecommendBean) {
                try {
                    if (venuesRecommendBean.isSuccess()) {
                        // Success calls onLoadMoreComplete first, then delivers the page together
                        // with isNeedInit. An unsuccessful response is treated as the end of the
                        // data through onLoadMoreEnd.
                        mView.onLoadMoreComplete();
                        mView.onGetHuodongListSuccess(isNeedInit, venuesRecommendBean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError is always called. onLoadMoreFail is added only when isNeedInit is false,
                // that is, for a page being appended.
                mView.onError();
                if (!isNeedInit) {
                    mView.onLoadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
