/*
 * Runs a filtered venue search for the map venue view and reports the result through one success
 * callback or one error callback.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMapVenuesView;

import io.reactivex.observers.DisposableObserver;

public class MapVenuesPresenter extends BasePresenter<IMapVenuesView> {
    public MapVenuesPresenter(IMapVenuesView view) {
        super(view);
    }

    public void findMapSptVenue(String sportCats, String sportTypes, String keyWords, String sortType, double lat, double lon) {
        // The six filters are passed to findMapSptVenue unchanged and in the order given here.
        addSubscription(mApiService.findMapSptVenue(sportCats, sportTypes, keyWords, sortType, lat, lon), new DisposableObserver<VenuesShaixuanBean>() {
            @Override
            public void onNext(VenuesShaixuanBean venuesShaixuanBean) {
                try {
                    if (venuesShaixuanBean.isSuccess()) {
                        mView.onGetVenuesListSuccess(venuesShaixuanBean);
                    } else {
                        mView.onError(venuesShaixuanBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
