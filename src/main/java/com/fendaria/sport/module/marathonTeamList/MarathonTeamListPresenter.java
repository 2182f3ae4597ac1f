/*
 * Loads one page of the teams that joined a marathon match and reports the outcome to the view.
 */
package com.fendaria.sport.module.marathonTeamList;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.ui.base.BasePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MarathonTeamListPresenter extends BasePresenter<IMarathonTeamListView> {

    public MarathonTeamListPresenter(IMarathonTeamListView mView) {
        super(mView);
    }

    /**
     * 获取马拉松赛事加入团队列表
     */
    public void getMarathonTeamList(String matchId, int pageNum) {
        // The page size is fixed at 15, and pageNum is passed through unchanged, so the caller
        // tracks paging.
        addSubscription(mMarathonApiService.getMarathonMatchJoinTeamList(matchId, pageNum, 15), new DisposableObserver<BaseResponseBean<List<MarathonTeamBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MarathonTeamBean>> bean) {
                // A response whose success flag is false goes to onError, while a thrown error
                // such as a network failure goes to onFail, so the view can handle the two
                // differently.
                if (bean.isSuccess()) {
                    mView.onGetMarathonTeamListSuccess(bean.getResponseObj(), bean.getCount());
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
