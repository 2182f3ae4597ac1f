/*
 * Loads one page of received experience coupons for a venue and field, filtered by keyword, and
 * passes it to the view on success. Failures depend on the page number: the first page falls back
 * to the view's empty-data or no-argument error state, and later pages show a message so rows
 * loaded earlier stay in the list.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesExperienceTicketOrderBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesExperienceTicketOrderView;

import io.reactivex.observers.DisposableObserver;

public class VenuesExperienceTicketOrderPresenter extends BasePresenter<IVenuesExperienceTicketOrderView> {
    public VenuesExperienceTicketOrderPresenter(IVenuesExperienceTicketOrderView view) {
        super(view);
    }

    public void getVenueFieldOrderList(String keyWorld, String venuesId, String fieldNo, int page, int loadMoreSize) {
        // keyWorld, venuesId and fieldNo are forwarded unchanged; an empty value is sent as is.
        addSubscription(mApiService.getCouponsReceiveList(keyWorld, venuesId, fieldNo, page, loadMoreSize), new DisposableObserver<VenuesExperienceTicketOrderBean>() {
            @Override
            public void onNext(VenuesExperienceTicketOrderBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesExperienceTicketOrderSuccess(bean);
                } else {
                    // A server failure on page 1 shows the no-data state; on later pages the
                    // server message is shown.
                    if (page != 1)
                        mView.onError(bean.getMessage());
                    else
                        mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors follow the same split: no-argument onError on page 1, and the
                // fixed network text on later pages.
                if (page == 1) {
                    mView.onError();
                } else
                    mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
