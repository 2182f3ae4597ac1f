/*
 * Loads one page of entry tickets for the venue manager, filtered by time and name, and passes the
 * bean to the view on success. A server failure on the first page triggers the view's no-data
 * state, and on a later page it shows the server message. A transport failure always shows a
 * network-error toast and then the view's no-argument error.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesEnterTicketBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesEnterTicketView;

import io.reactivex.observers.DisposableObserver;

public class VenuesEnterTicketPresenter extends BasePresenter<IVenuesEnterTicketView> {
    public VenuesEnterTicketPresenter(IVenuesEnterTicketView view) {
        super(view);
    }

    public void getEnterTicket(String currentTime, String name, int page, int pageSize) {
        addSubscription(mApiService.getTicketList4VenueManager(currentTime, name, page, pageSize), new DisposableObserver<VenuesEnterTicketBean>() {
            @Override
            public void onNext(VenuesEnterTicketBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesEnterTicketSuccess(bean);
                } else {
                    // A failed first page means nothing is listed, while a failed later page keeps
                    // what is already shown.
                    if (page != 1)
                        mView.onError(bean.getMessage());
                    else
                        mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast is shown whatever the page, and then the view resets its loading or
                // refresh state through onError().
                UIUtils.showToast("网络开小差了");
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
