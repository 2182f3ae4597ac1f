/*
 * Sends a paged request for the points screen through mApiService.getPostLists, passing page
 * index, page size and user id in that order. The request is registered with addSubscription so
 * that it is tracked with the presenter's other subscriptions.
 */
package com.fendaria.sport.ui.presenter.mine;

import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.mine.IMyPointsView;

import io.reactivex.observers.DisposableObserver;

/**
 * Description: 我的积分
 */
public class MyPointsPresenter extends BasePresenter<IMyPointsView> {
    private static final String TAG="MyCouponNewPresenter";

    /**
     * The view goes to BasePresenter, from which mView and mApiService are inherited.
     */
    public MyPointsPresenter(IMyPointsView view) {
        super(view);
    }



    public void getPointsList( int pageIndex, int pageSize, int userId) {
        addSubscription(mApiService.getPostLists(pageIndex,pageSize,userId), new DisposableObserver<CircleDetailPinglunDetailBean>() {
            @Override
            public void onNext(CircleDetailPinglunDetailBean bean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
