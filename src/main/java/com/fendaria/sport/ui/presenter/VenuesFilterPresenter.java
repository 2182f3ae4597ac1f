/*
 * Backs a venue filter screen by sending four server requests through the inherited
 * addSubscription and routing each result to an IVenuesFilterView callback. Two venue-list
 * requests take a parameter map built by the caller. Both deliver the list plus its total count to
 * the same onGetVenuesFilterResultSuccess, so the view cannot tell which request answered. Two
 * sport-type requests take one string argument and feed separate callbacks for hot categories and
 * for all categories. In every method a response whose isSuccess is false only shows its message
 * as a toast, and a transport error only calls the no-argument mView.onError, with the Throwable
 * dropped.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesFilterView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Description:场馆筛选条件
 */
public class VenuesFilterPresenter extends BasePresenter<IVenuesFilterView> {

    public VenuesFilterPresenter(IVenuesFilterView mView) {
        super(mView);
    }


    public void getVenuesFilterResult(HashMap<String, Object> params) {
        // The params map goes to the service unchanged, so its keys and values are whatever the
        // view assembled; this presenter adds no defaults and does no checks.
        addSubscription(mApiService.getVenuesFilterResult(params), new DisposableObserver<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>> listBaseResponseBean) {
                // On a rejected response no view method is called, only the toast, so the view is
                // not told that this request ended.
                if (listBaseResponseBean.isSuccess())
                    mView.onGetVenuesFilterResultSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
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

    public void getVenues(HashMap<String, Object> params) {
        // Handled the same way as getVenuesFilterResult but against findSptVenueAllList; both end
        // in onGetVenuesFilterResultSuccess with the list and count, so to the view their results
        // look alike.
        addSubscription(mApiService.findSptVenueAllList(params), new DisposableObserver<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetVenuesFilterResultSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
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

    /**
     * 获取场馆热门运动分类
     */
    public void getSptHotSportTypeList(String s) {
        // Hot categories arrive as second-level SecondSportType items, while getSptSportTypeList
        // below receives first-level FirstSportType items, and each has its own view callback.
        addSubscription(mApiService.getSptHotSportTypeList(s), new DisposableObserver<BaseResponseBean<List<VenuesSportType.SecondSportType>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesSportType.SecondSportType>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetSptSportTypeHotListSuccess(listBaseResponseBean.getResponseObj());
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

    /**
     * 获取场馆运动分类
     */
    public void getSptSportTypeList(String s) {
        // The string argument is forwarded as is; as with the hot list, a rejected response gives
        // only a toast and no view callback.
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
}
