/*
 * Runs the venue search with every filter and paging value passed straight through to the
 * endpoint, then reports the outcome to the search view. The failure handling depends on the page:
 * the first page reports a data failure, and later pages report the server message.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IIndexSearchView;

import io.reactivex.observers.DisposableObserver;

public class IndexSearchPresenter extends BasePresenter<IIndexSearchView> {
    public IndexSearchPresenter(IIndexSearchView view) {
        super(view);
    }

    /**
     * 获取场馆列表
     *
     * @param venuesName    场馆名称
     * @param cityCode      城市编码
     * @param districtCode  区县编码
     * @param sportId       运动分类id
     * @param venuesType    场馆属性
     * @param sportField    销售场地ID
     * @param appointDate   预约日期
     * @param appointTime   预约时间
     * @param amSportsprice 场地价格区间
     * @param page          列表页索引
     * @param pageSize      每页条数
     */
    public void getVenues(String venuesName, String cityCode,
                          String districtCode, String sportId, String venuesType,
                          String sportField, String appointDate, String appointTime,
                          String amSportsprice, final int page, final int pageSize) {
        addSubscription(mApiService.getVenues(venuesName, cityCode,
                districtCode, sportId, venuesType,
                sportField, appointDate, appointTime,
                amSportsprice, page, pageSize), new DisposableObserver<VenuesBean>() {
            @Override
            public void onNext(VenuesBean venuesBean) {

                // Success passes the whole bean to the view and returns, so the failure branches
                // below never run for it.
                if (venuesBean.isSuccess()) {
                    mView.onGetVenuesSuccess(venuesBean);
                    return;
                }

                // Page 1 failing calls onGetDataFailed. Any later page, for example page 3, shows
                // the server message instead.
                if (page == 1) {
                    mView.onGetDataFailed();
                } else {
                    mView.onError(venuesBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error always shows this fixed message, whatever the page.
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
