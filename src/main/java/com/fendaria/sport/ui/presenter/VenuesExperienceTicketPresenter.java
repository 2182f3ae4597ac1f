/*
 * Supplies the manager's experience-ticket screen with two independent requests: one page of
 * free-coupon tickets filtered by time and type, and the list of sport types available for coupons
 * at a shop. Each request forwards its bean to the view on success. The presenter keeps no state
 * of its own, so the two calls can run in any order. A ticket-page failure depends on the page
 * number, while a failure loading the types always ends in the view's no-argument error.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesExperienceBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesExperienceTicketView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class VenuesExperienceTicketPresenter extends BasePresenter<IVenuesExperienceTicketView> {

    public VenuesExperienceTicketPresenter(IVenuesExperienceTicketView view) {
        super(view);
    }

    public void getExperienceTicket(String currentTime, String type, int page, int pageSize) {
        // The list is requested with the page and page size given; a failure on page 1 shows the
        // no-data state.
        addSubscription(mApiService.getFreeConponsList4VenueManager(currentTime, type, page, pageSize), new DisposableObserver<VenuesExperienceBean>() {
            @Override
            public void onNext(VenuesExperienceBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetVenuesOrderSuccess(bean);
                } else {
                    // On later pages the server message is shown so the rows already loaded stay
                    // visible.
                    if (page != 1) {
                        mView.onError(bean.getMessage());
                    } else {
                        mView.onGetDataFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure shows a toast and also passes the same text to the view,
                // whatever the page.
                UIUtils.showToast("网络开小差了");
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getVenuesType(String shopId) {
        // The first argument is fixed and only shopId varies between calls.
        addSubscription(mApiService.getSportType4CouponForManager("2", shopId), new DisposableObserver<VenuesTypeBean.CategorydataBean>() {
            @Override
            public void onNext(VenuesTypeBean.CategorydataBean bean) {
                // An exception thrown by the view while handling the result is caught and printed
                // here, so it does not leave onNext.
                try {
                    if (bean.isSuccess()) {
                        mView.onGetVenuesTypeSuccess(bean);
                    } else {
                        // A server failure reports no message, only the view's no-argument error.
                        mView.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure is logged and then reported to the view in the same way as a server
                // failure.
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
