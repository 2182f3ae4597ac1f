/*
 * Sends a paged request for the points-rule screen through mApiService.getPostLists, passing page
 * index, page size and points type in that order. The request is registered with addSubscription
 * so that it is tracked with the presenter's other subscriptions.
 */
package com.fendaria.sport.ui.presenter.mine;

import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.mine.IMyPointsRuleView;

import io.reactivex.observers.DisposableObserver;

/**
 * Description: 积分规则
 */
public class MyPointsRulePresenter extends BasePresenter<IMyPointsRuleView> {
    private static final String TAG="MyCouponNewPresenter";

    /**
     * The view goes to BasePresenter, from which mView and mApiService are inherited.
     */
    public MyPointsRulePresenter(IMyPointsRuleView view) {
        super(view);
    }


    public void getPointsRule(int pageIndex, int pageSize, int pointsType) {
        addSubscription(mApiService.getPostLists(pageIndex,pageSize,pointsType), new DisposableObserver<CircleDetailPinglunDetailBean>() {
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
