/*
 * Runs a paged venue search by keyword and location, then maps each outcome to a view callback
 * that depends on whether the call was a load-more request.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesSearchView;

import io.reactivex.observers.DisposableObserver;

public class VenuesSearchPresenter extends BasePresenter<IVenuesSearchView> {
    protected ApiServiceSecond mApiServiceSecond;

    {
        // Each instance takes its second service handle from the ApiRetrofitSecond singleton as it
        // is built.
        mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    }

    public VenuesSearchPresenter(IVenuesSearchView mView) {
        super(mView);
    }


    private long lastTime;

    public void getVenuesSearchList(int pageNo, int pageSize, double longitude, double latitude, String key, boolean isLoadMore) {
        // Longitude is passed before latitude, in the order the service method takes them; key is
        // forwarded as given.
        addSubscription(mApiService.getVenuesSearchList(pageNo, pageSize, longitude, latitude, key), new DisposableObserver<VenuesShaixuanBean>() {
            @Override
            public void onNext(VenuesShaixuanBean venuesShaixuanBean) {
                try {
                    if (venuesShaixuanBean.isSuccess()) {
                        // onLoadMoreComplete is called on every success, even when isLoadMore is
                        // false, and before the results are handed over.
                        mView.onLoadMoreComplete();
                        mView.onGetVenuesSearchSuccess(venuesShaixuanBean.getResponseObj());
                    } else if(isLoadMore ){
                        mView.onLoadMoreEnd();
                    }else {
                        mView.onGetVenuesSearchFailed(venuesShaixuanBean);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the view callbacks are printed and dropped, so they
                    // never reach onError below.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // For a transport error, a load-more request gets onLoadMoreFail and a fresh
                // search gets the no-argument onError.
                if (isLoadMore){
                    mView.onLoadMoreFail();
                }else
                    mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
