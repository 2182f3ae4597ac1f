/*
 * Fetches transaction statistics for a start and end date and reports either the whole statistics
 * response or an error message string to an IVenuesManageView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.VenuesManageStatistics;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVenuesManageView;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description : 场馆管理
 */
public class VenuesManagePresenter extends BasePresenter<IVenuesManageView> {
    public VenuesManagePresenter(IVenuesManageView mView) {
        super(mView);
    }

    /**
     * 获取交易统计
     */
    public void incomesStatisticsData(String startDate, String endDate) {
        // The dates are passed as plain strings, in whatever format the service expects; on
        // success the whole response bean, not just a payload field, goes to the view.
        addSubscription(mApiService.incomesStatisticsData(startDate, endDate), new DisposableObserver<VenuesManageStatistics>() {
            @Override
            public void onNext(VenuesManageStatistics venuesManageStatistics) {
                if (venuesManageStatistics.isSuccess()) {
                    mView.onGetStatisticsDataSuccess(venuesManageStatistics);
                } else {
                    // A server-side rejection and a transport error both reach the same
                    // onError(String), so the view sees only message text and cannot tell the two
                    // apart.
                    mView.onError(venuesManageStatistics.getMessage());
                }
            }

            // A transport error is passed on to the view as an error message.
            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
