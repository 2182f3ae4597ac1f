/*
 * Requests one page of the user's points records, 15 per page, and reports to IMatchPointsView. A
 * successful response delivers its list with getCount() as the total, one that reports failure
 * calls onError, and a stream Throwable calls onFail.
 */
package com.fendaria.sport.module.matchPoints;

import com.fendaria.sport.model.entity.MatchPointsEntity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class MatchPointsPresenter extends BasePresenter<IMatchPointsView> {
    private static final String TAG = "MatchPointsPresenter";

    public MatchPointsPresenter(IMatchPointsView view) {
        super(view);
    }


    public void getPointsList(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The Activity ends load-more once its rows reach getCount(), so that count must be the
        // total across all pages, not this page's size.
        params.put("limit", 15);
        addSubscription(mApiService.getMyPointsList(params), new DisposableObserver<BaseResponseBean<List<MatchPointsEntity>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MatchPointsEntity>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess()) {
                    mView.onGetPointsListSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
