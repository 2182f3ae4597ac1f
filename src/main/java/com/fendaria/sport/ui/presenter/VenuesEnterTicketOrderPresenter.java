/*
 * Loads one page of entry-ticket orders filtered by time, type and phone, and passes it to the
 * view on success. Failures are split by page number: on the first page the view gets its
 * empty-data or no-argument error state, and on later pages it gets a message, so a failed
 * load-more does not clear the rows already shown.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesEnterTicketOrderBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesEnterTicketOrderView;

import io.reactivex.observers.DisposableObserver;

public class VenuesEnterTicketOrderPresenter extends BasePresenter<IVenuesEnterTicketOrderView> {
    public VenuesEnterTicketOrderPresenter(IVenuesEnterTicketOrderView view) {
        super(view);
    }

    public void getVenueFieldOrderList(String currentTime, String type, String phone, int page, int loadMoreSize) {
        // loadMoreSize is sent as the page size for every page, including the first.
        addSubscription(mApiService.getTicketsOrderList(currentTime, type, phone, page, loadMoreSize), new DisposableObserver<VenuesEnterTicketOrderBean>() {
            @Override
            public void onNext(VenuesEnterTicketOrderBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesEnterTicketOrderSuccess(bean);
                } else {
                    // page 1 means a fresh list, so a failure there shows the no-data state
                    // instead of a message.
                    if (page != 1)
                        mView.onError(bean.getMessage());
                    else
                        mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure on a later page shows the fixed network-error text; on page
                // 1 the view's no-argument error handles it.
                if (page != 1)
                    mView.onError("网络开小差了");
                else
                    mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
