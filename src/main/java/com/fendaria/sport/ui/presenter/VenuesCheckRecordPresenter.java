/*
 * Fetches one page of the user's verification records for a date and code, and forwards the bean
 * to the view on success. When the server reports failure, the page number decides the callback:
 * the first page triggers the view's no-data state, and later pages show the server message so the
 * rows already loaded stay visible.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CheckRecordBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesCheckRecordView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class VenuesCheckRecordPresenter extends BasePresenter<IVenuesCheckRecordView> {
    public VenuesCheckRecordPresenter(IVenuesCheckRecordView view) {
        super(view);
    }

    public void getMyVerifyInfo(String date, int code, int page, int rows) {
        // page and rows are passed through unchanged; the page captured here is used when the
        // response arrives.
        addSubscription(mApiService.getMyVerifyInfo(date,code,page,rows), new DisposableObserver<CheckRecordBean>() {
            @Override
            public void onNext(CheckRecordBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesCheckRecordSuccess(bean);
                } else {
                    // A failed first page means the list has nothing to show.
                    if(page == 1){
                        mView.onGetDataFailed();
                    }else {
                        mView.onError(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure is logged and reported with the no-argument onError whatever
                // the page.
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
