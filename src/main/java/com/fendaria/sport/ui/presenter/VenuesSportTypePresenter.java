/*
 * Fetches the full list of first-level sport categories for a sport-type view and reports success,
 * a rejected response or a transport error through three different view callbacks.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesSportTypeView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 运动类型
 */
public class VenuesSportTypePresenter extends BasePresenter<IVenuesSportTypeView> {
    public VenuesSportTypePresenter(IVenuesSportTypeView mView) {
        super(mView);
    }


    /**
     * 获取全部运动分类
     */
    public void getSptSportTypeList(String s) {
        // The same endpoint is called by VenuesFilterPresenter and VenuesPresenter, but only this
        // caller tells the view about a rejected response.
        addSubscription(mApiService.getSptSportTypeList(s), new DisposableObserver<BaseResponseBean<List<VenuesSportType.FirstSportType>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VenuesSportType.FirstSportType>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess())
                    mView.onGetSptSportTypeListSuccess(listBaseResponseBean.getResponseObj());
                else{
                    // A rejected response both shows the server message as a toast and calls
                    // onGetDataFailed; a transport error calls onError instead, with no toast.
                    UIUtils.showToast(listBaseResponseBean.getMessage());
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
        });
    }
}
