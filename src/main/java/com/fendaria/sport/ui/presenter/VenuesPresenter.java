/*
 * Drives a venue list screen with three requests: a venue list from findSptVenueAllList, a result
 * list from getVenuesFilterResult, and the first-level sport categories. Both list requests
 * deliver the list and its total count to the same onGetVenuesListSuccess. They differ on a
 * rejected response: getVenuesShaixuanList shows a toast and then calls onError, while
 * getVenuesFilterResult and getSptSportTypeList only show the toast. Each instance also fetches a
 * second service handle from the ApiRetrofitSecond singleton when it is built.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesListView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class VenuesPresenter extends BasePresenter<IVenuesListView> {
    /**
     * Service handle from ApiRetrofitSecond, set once for each presenter instance.
     */
    protected ApiServiceSecond mApiServiceSecond;

    {
        // Instance initializers run right after the super(mView) call returns, so this field is
        // set before the constructor body ends; an exception from getInstance or getApiService
        // would stop construction.
        mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    }

    public VenuesPresenter(IVenuesListView mView) {
        super(mView);
    }


    /**
     * A failed response shows a toast and notifies the view through onError.
     */
    public void getVenuesShaixuanList(HashMap<String, Object> map) {
        // The map is forwarded unchanged to findSptVenueAllList, the same endpoint
        // VenuesFilterPresenter.getVenues uses, but the result goes to onGetVenuesListSuccess.
        addSubscription(mApiService.findSptVenueAllList(map), new DisposableObserver<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetVenuesListSuccess(listBaseResponseBean.getResponseObj(),listBaseResponseBean.getCount());
                else {
                    UIUtils.showToast(listBaseResponseBean.getMessage());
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


    public void getSptSportTypeList(String s) {
        // Same endpoint and handling as the sport-type request in VenuesFilterPresenter: the list
        // goes to the view on success, and a rejected response only shows a toast.
        addSubscription(mApiService.getSptSportTypeList(s), new DisposableObserver<BaseResponseBean<List<VenuesSportType.FirstSportType>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesSportType.FirstSportType>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetSptSportTypeListSuccess(listBaseResponseBean.getResponseObj());
                else
                    UIUtils.showToast(listBaseResponseBean.getMessage());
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

    public void getVenuesFilterResult(HashMap<String, Object> params) {
        // Unlike getVenuesShaixuanList, a rejected response here shows a toast but calls no view
        // method, so the view gets no error callback.
        addSubscription(mApiService.getVenuesFilterResult(params), new DisposableObserver<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetVenuesListSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
                else {
                    UIUtils.showToast(listBaseResponseBean.getMessage());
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
