/*
 * Fetches the list of SportType entries for a city and pushes it to an ISportTypeView through one
 * observer registered with addSubscription.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.SportType;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.coupon.ISportTypeView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SportTypePresenter extends BasePresenter <ISportTypeView>{
    public SportTypePresenter(ISportTypeView mView) {
        super(mView);
    }


    public void getSportListByCityId(int pageSize,String cityId) {
        DisposableObserver <BaseResponseBean<List<SportType>>> observer = new DisposableObserver <BaseResponseBean<List<SportType>>>() {
            @Override
            public void onNext(BaseResponseBean<List<SportType>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetSportTypeSuccess(baseResponseBean.getResponseObj());
                } else {
                    // The two failure paths stay separate: a reply with isSuccess() false goes to
                    // onGetDataFailed(), and an error on the stream goes to onError(). Neither
                    // path shows a toast, so any message is left to the view.
                    mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };

        // pageSize and cityId are passed straight to the request without checks.
        addSubscription(mApiService.getSportListByCityId(pageSize,cityId), observer);
    }



}
