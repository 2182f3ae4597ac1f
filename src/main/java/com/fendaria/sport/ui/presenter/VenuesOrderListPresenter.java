/*
 * Loads one page of field reservation orders for a date range, venue and field, and handles
 * failure differently depending on whether the first page was requested.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesOrderListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesOrderListView;

import io.reactivex.observers.DisposableObserver;

/**
 * 场馆订单列表 预约类型
 */
public class VenuesOrderListPresenter extends BasePresenter<IVenuesOrderListView> {
    public VenuesOrderListPresenter(IVenuesOrderListView mView) {
        super(mView);
    }

    public void getVenueFieldOrderList(String startDate, String endDate, String venueId, String landId, int pageNo, int pageSize) {
        // pageNo is captured by the anonymous observer, so the callbacks below know which page
        // this response belongs to.
        addSubscription(mApiService.getVenueFieldOrderList(startDate, endDate, venueId, landId,pageNo,pageSize), new DisposableObserver<VenuesOrderListBean>() {
            @Override
            public void onNext(VenuesOrderListBean venuesOrderListBean) {
                if (venuesOrderListBean.isSuccess()) {
                    mView.onGetVenuesOrderSuccess(venuesOrderListBean);
                }else {
                    // Example: isSuccess false with pageNo 1 calls onGetDataFailed; the same
                    // response with pageNo 3 calls onError with the server's message.
                    if (pageNo == 1) {
                        mView.onGetDataFailed();
                    }else {
                        mView.onError(venuesOrderListBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors split the same way: the no-argument onError for page 1, and a
                // fixed message string for any later page.
                if (pageNo == 1) {
                    mView.onError();
                }else {
                    mView.onError("网络开小差了");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
