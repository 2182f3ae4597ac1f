/*
 * Presenter for a team statistics list template. It pages through join records filtered by match,
 * item, group and verification status, and it loads the match item list, reporting to the view in
 * mView. Both requests go through mApiService and addSubscription with anonymous
 * DisposableObservers that log each lifecycle step under TAG. The join-record request also drives
 * the view's load-more state, so the view has to handle onLoadMoreComplete, onLoadMoreEnd and
 * onLoadMoreFail.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import android.util.Log;

import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageTeamStatisTemplateView;

import io.reactivex.observers.DisposableObserver;

public class MatchManageTeamStatisTemplatePresenter extends BasePresenter<IMatchManageTeamStatisTemplateView> {

    public static final String TAG = MatchManageTeamStatisTemplatePresenter.class.getSimpleName();

    public MatchManageTeamStatisTemplatePresenter(IMatchManageTeamStatisTemplateView stakeList) {
        super(stakeList);
    }

    /**
     * 获取赛事报名列表数据
     *
     * @param matchId  赛事Id
     * @param itemId   比赛项目ID
     * @param pageSize 每页个数
     */
    public void getMatchJoinRecordList(String matchId, String itemId, String groupId, String verifyStatus, int pageIndex, int pageSize) {
        Log.e(TAG, "---------->获取赛事报名列表数据start");
        // pageIndex and pageSize are forwarded as given. No paging state is kept here, so the
        // caller tracks which page to ask for next.
        addSubscription(mApiService.getMatchManageJoinRecordList(matchId, itemId, groupId, verifyStatus, pageIndex, pageSize), new DisposableObserver<MatchManageJoinRecordBean>() {
            @Override
            public void onComplete() {
                Log.e(TAG, "---------->获取赛事管理列表数据onComplete");
            }

            @Override
            public void onNext(MatchManageJoinRecordBean bean) {
                Log.e(TAG, "---------->获取赛事管理列表数据onNext");
                if (bean.getSuccess()) {
                    // onLoadMoreComplete runs before the page data is delivered to
                    // onLoadMatchManageJoinRecordList.
                    mView.onLoadMoreComplete();
                    mView.onLoadMatchManageJoinRecordList(bean.getResponseObj());
                } else {
                    // A server-side failure ends paging through onLoadMoreEnd, while a transport
                    // error calls onLoadMoreFail instead. The view thus gets a different load-more
                    // state for each case, each following onError.
                    mView.onError(bean.getMessage());
                    mView.onLoadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "---------->获取赛事管理列表数据onError,e为：" + e.getMessage());
                e.printStackTrace();
                mView.onError("网络开小差了");
                mView.onLoadMoreFail();
            }
        });
    }

    /**
     * 获取赛事项目
     *
     * @param matchId
     */
    public void getMatchManageItem(String matchId, String categoryId, String groupId, int pageIndex, int pageSize) {
        Log.e(TAG, "---------->获取赛事报名列表数据start");
        // This request makes no load-more callbacks. On success it passes only getResponseObj() to
        // onMatchManageItemList.
        addSubscription(mApiService.getMatchItemList(matchId, categoryId, groupId, pageIndex, pageSize), new DisposableObserver<MatchManageItemBean>() {
            @Override
            public void onComplete() {
                Log.e(TAG, "---------->获取赛事管理列表数据onComplete");
            }

            @Override
            public void onNext(MatchManageItemBean bean) {
                Log.e(TAG, "---------->获取赛事管理列表数据onNext");
                if (bean.getSuccess()) {
                    mView.onMatchManageItemList(bean.getResponseObj());
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "---------->获取赛事管理列表数据onError,e为：" + e.getMessage());
                e.printStackTrace();
                mView.onError("网络开小差了");
            }
        });
    }
}
