/*
 * Sends a participant's delivery address update to the API and reports the outcome to an
 * IUpdateAddressSuccessView. updateAddress passes its seven strings unchanged, in the same order,
 * to mApiService.updateUserAddress and registers the observer with addSubscription. A success
 * response shows the server message as a toast before calling onUpdateAddressSuccess, while a
 * failed response and a transport error both end in onError.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IUpdateAddressSuccessView;

import io.reactivex.observers.DisposableObserver;

/**
 * 更新收获地址的mvp的p层
 */

public class MarathonAddressPresenter extends BasePresenter<IUpdateAddressSuccessView> {

    public MarathonAddressPresenter(IUpdateAddressSuccessView view) {
        super(view);
    }

    public void updateAddress(String joinId, String addressName, String addressDetail, String addressPhone,
                              String transAddressProvince, String transAddressCity, String transAddressLocale) {
        addSubscription(mApiService.updateUserAddress(joinId, addressName, addressDetail, addressPhone,
                transAddressProvince, transAddressCity, transAddressLocale), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    UIUtils.showToast(bean.getMessage());
                    mView.onUpdateAddressSuccess();
                } else {
                    // On a failed response the server message is not shown; the view only gets
                    // onError.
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
}
