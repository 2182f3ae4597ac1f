/*
 * Serves a venue manager screen with two requests: a paged list of field orders for one date and
 * venue, and the sport types of one venue. Both pass the whole response bean to the view on
 * success. Both wrap the view calls in a try/catch that prints and swallows any exception thrown
 * while the view handles the result, so such an exception never reaches the observer's onError.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesOrder;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesOrderView;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description : 场馆订单列表
 */
public class VenuesOrderPresenter extends BasePresenter<IVenuesOrderView> {
    public VenuesOrderPresenter(IVenuesOrderView mView) {
        super(mView);
    }

    /**
     * 获取场馆管理员的场地订单列表
     */
    public void getVenueFieldList4VenueManager(String orderDate,String venueId,int pageNo,int pageSize) {
        // The order date and venue id are forwarded as strings; pageNo is kept by the observer to
        // choose the failure callback.
        addSubscription(mApiService.getVenueFieldList4VenueManager(orderDate, venueId, pageNo, pageSize),new DisposableObserver<VenuesOrder>() {
            @Override
            public void onNext(VenuesOrder venuesOrder) {
                try {
                    if (venuesOrder.isSuccess()) {
                        mView.onGetVenuesOrderSuccess(venuesOrder);
                    } else if(pageNo == 1){
                        mView.onGetDataFailed();
                    }else {
                        mView.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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


    /**
     * 获取场馆的运动类型
     *
     * @param venuesId
     */
    public void getVenuesType(String venuesId) {
        // The first service argument is the fixed string "1" and the venue id is the second; the
        // observer receives the nested CategorydataBean, not an outer VenuesTypeBean.
        addSubscription(mApiService.getSportType4CouponForManager("1", venuesId), new DisposableObserver<VenuesTypeBean.CategorydataBean>() {
            @Override
            public void onNext(VenuesTypeBean.CategorydataBean venuesTypeBean) {
                try {
                    if (venuesTypeBean.isSuccess()) {
                        mView.onGetVenuesTypeSuccess(venuesTypeBean);
                    } else {
                        // A rejected response and a transport error both give the no-argument
                        // onError, so the view cannot tell them apart.
                        mView.onError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
