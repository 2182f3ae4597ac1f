/*
 * Pages through the ticket codes of one order for an IQrcodeView, treating a failed first page
 * differently from a failed later page.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.QrcodeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IQrcodeView;

import io.reactivex.observers.DisposableObserver;

public class QrcodePresenter extends BasePresenter<IQrcodeView> {

    public QrcodePresenter(IQrcodeView view) {
        super(view);
    }

    /**
     * page is final so the observer can read it and choose which failure callback to use.
     */
    public void getQrcode(String orderId,final int page,int pageSize){
        addSubscription(mApiService.getTicketCodeListByOrder(orderId,page,pageSize), new DisposableObserver<QrcodeBean>() {

            @Override
            public void onNext(QrcodeBean bean) {
                if (bean.isSuccess()){

                    mView.onGetQrcodeSuccess(bean);
                }else {
                    // On page 1 nothing is shown yet, so onGetDataFailed shows the empty state. On
                    // later pages the server message goes to onError(String) and the codes already
                    // loaded stay.
                    if (page == 1){
                        mView.onGetDataFailed();
                    }else {
                        mView.onError(bean.getMessage());
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors follow the same page-1 split, passing the throwable's message
                // instead of the server's.
                if (page == 1){
                    mView.onGetDataFailed();
                }else {
                    mView.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
