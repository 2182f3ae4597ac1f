/*
 * Handles ticket check-in for a venue in two separate requests: one fetches the order details for
 * a ticket code, and the other marks that order as verified. Both pass a successful bean straight
 * to the view. A server-side failure shows the server's message, and a transport failure shows a
 * fixed network-error text, so the view always gets a string in onError. The presenter keeps no
 * state between the calls, so nothing here enforces fetching the details before verifying.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesVerifyBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesCheckView;

import io.reactivex.observers.DisposableObserver;

public class VenuesCheckPresenter extends BasePresenter<IVenuesCheckView> {
    public VenuesCheckPresenter(IVenuesCheckView view) {
        super(view);
    }

    public void getVenuesCheckDetail(String ticketCode) {
        // Sends the ticket code as given, with no empty check.
        addSubscription(mApiService.getFieldOrderDetl4Verify(ticketCode), new DisposableObserver<VenuesVerifyBean>() {
            @Override
            public void onNext(VenuesVerifyBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesCheckSuccess(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void verifyOrder(String ticketCode) {
        // The view learns the outcome only through onVerifySuccess or onError(message).
        addSubscription(mApiService.verifyOrder(ticketCode), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                if (bean.isSuccess()) {
                    mView.onVerifySuccess(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
