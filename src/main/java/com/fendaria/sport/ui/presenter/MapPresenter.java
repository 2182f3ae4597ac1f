/*
 * Supplies a map screen with sports categories, venue lists and a single venue's detail, each
 * through one ApiService request registered with addSubscription. Every observer follows one
 * pattern: the response's success flag selects the view's success callback, otherwise the server
 * message goes to onError, and transport failures send a fixed network message. The three venue
 * list requests differ in what they filter on, and two of them deliver through the same
 * onGetVenuesListSuccess callback.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MapVenuesDetail;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMapView;

import io.reactivex.observers.DisposableObserver;

public class MapPresenter extends BasePresenter<IMapView> {

    public MapPresenter(IMapView view) {
        super(view);
    }

    //获取场馆分类列表
    public void getVenuesType() {
        // The observer is typed on the nested CategorydataBean, so that object, not the outer
        // VenuesTypeBean, is what the view receives.
        addSubscription(mApiService.getSportsCategory(), new DisposableObserver<VenuesTypeBean.CategorydataBean>() {
            @Override
            public void onNext(VenuesTypeBean.CategorydataBean venuesTypeBean) {
                if (venuesTypeBean.isSuccess()) {
                    mView.onGetVenuesTypeSuccess(venuesTypeBean);
                } else {
                    mView.onError(venuesTypeBean.getMessage());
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

    //获取场馆列表搜索条件
    public void getVenuesList(String sportScopeId, String districtId, String keywords, String sort, double lat, double lon) {
        // The six filters go to findMapSptVenue unchanged and in this order; results go to
        // onGetVenuesListSearchSuccess, not the plain list callback.
        addSubscription(mApiService.findMapSptVenue(sportScopeId, districtId, keywords, sort, lat, lon), new DisposableObserver<VenuesShaixuanBean>() {
            @Override
            public void onNext(VenuesShaixuanBean venuesTypeBean) {
                if (venuesTypeBean.isSuccess()) {
                    mView.onGetVenuesListSearchSuccess(venuesTypeBean);
                } else {
                    mView.onError(venuesTypeBean.getMessage());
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

    //获取场馆列表信息
    public void getVenuesList(String cityId) {
        // Overload of getVenuesList keyed by city id alone; Java picks it by the single String
        // argument.
        addSubscription(mApiService.getVenuesList(cityId), new DisposableObserver<VenuesShaixuanBean>() {
            @Override
            public void onNext(VenuesShaixuanBean venuesShaixuanBean) {
                if (venuesShaixuanBean.isSuccess()) {
                    mView.onGetVenuesListSuccess(venuesShaixuanBean);
                } else {
                    // Here and in the two methods below, a failed answer is both toasted and
                    // passed to onError, while the two methods above only call onError.
                    UIUtils.showToast(venuesShaixuanBean.getMessage());
                    mView.onError(venuesShaixuanBean.getMessage());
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

    //获取场馆列表信息
    public void getSptScopeVenueListBySportTypeId(String sportCat) {
        // Uses onGetVenuesListSuccess as well, so the view cannot tell this result from a city
        // list result by the callback alone.
        addSubscription(mApiService.getSptScopeVenueListBySportTypeId(sportCat), new DisposableObserver<VenuesShaixuanBean>() {
            @Override
            public void onNext(VenuesShaixuanBean venuesShaixuanBean) {
                if (venuesShaixuanBean.isSuccess()) {
                    mView.onGetVenuesListSuccess(venuesShaixuanBean);
                } else {
                    UIUtils.showToast(venuesShaixuanBean.getMessage());
                    mView.onError(venuesShaixuanBean.getMessage());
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

    //获取场馆详情
    public void getMapSptOneVenueDetail(String sptScopeId, double lat, double lon) {
        // The coordinates are sent along with the venue id, and the detail comes back as
        // MapVenuesDetail.
        addSubscription(mApiService.getMapSptOneVenueDetail(sptScopeId, lat, lon), new DisposableObserver<MapVenuesDetail>() {
            @Override
            public void onNext(MapVenuesDetail mapVenuesDetail) {
                if (mapVenuesDetail.isSuccess()) {
                    mView.onGetVenuesDetailSuccess(mapVenuesDetail);
                } else {
                    UIUtils.showToast(mapVenuesDetail.getMessage());
                    mView.onError(mapVenuesDetail.getMessage());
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
}
