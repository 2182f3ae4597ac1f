/*
 * Loads and cancels the current user's event sign-ups for one screen: each public method passes
 * the matching mApiService request and an anonymous DisposableObserver to addSubscription, and
 * reports the result to the IMyMatchView in mView. Most methods first return silently when a
 * required id is empty. On success the view gets onLoadMoreComplete and then a data callback. A
 * response whose isSuccess is false gives onLoadMoreEnd, and a transport error gives onError plus
 * onLoadMoreFail. Only getMyMatchList drives onBeforeLoading/onAfterLoading, and the class keeps
 * no state between calls.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMyMatchView;

import io.reactivex.observers.DisposableObserver;

//我的赛事列表
public class MyMatchPresenter extends BasePresenter<IMyMatchView> {


    public MyMatchPresenter(IMyMatchView view) {
        super(view);
    }

    //获取我的赛事列表
    public void getMyMatchList(String userId, final int page, int limit, boolean showDialog){
        // Without a user id there is nothing to query, so the call returns before any loading
        // indicator is shown or any request is made.
        if (TextUtils.isEmpty(userId)){
            return;
        }
        // When showDialog is false, onBeforeLoading is skipped, but onAfterLoading below still
        // runs on both terminal paths.
        if (showDialog) {
            mView.onBeforeLoading();
        }
        // page is final so the anonymous observer can read it and tell the first page from later
        // ones.
        addSubscription(mApiService.getMyMatchList(userId,page,limit ), new DisposableObserver<MyMatchListBean>() {
            @Override
            public void onNext(MyMatchListBean bean) {
                try {
                    if (bean.isSuccess()) {
                    	mView.onLoadMoreComplete();
                        mView.onGetMyMatchItemList(bean.getResponseObj());
                    } else {
                        // If the first page fails, the list has nothing to show, so the view gets
                        // onGetDataFailed. For page 2 or later, the rows already shown stay and
                        // onLoadMoreEnd only stops load-more.
                        if (page == 1){
                            mView.onGetDataFailed();
                        }else {
                            mView.onLoadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the view callbacks are only printed here, so this path
                    // sends the view no failure callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers either onError or onComplete, never both, so each one calls
                // onAfterLoading to close the indicator exactly once.
                mView.onAfterLoading();
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }
        });
    }


    /**
     * 我的赛事活动
     * 单人活动详情
     * @param userId 用户id
     * @param matchId
     * @param itemId
     */
    public void getMyMatchSingleDetl(String userId,String matchId,String itemId){
        // itemId is passed to the service without being checked, so it may be empty.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(matchId)){
            return;
        }

        addSubscription(mApiService.getMyMatchSignSinglegDetl(userId, matchId,itemId), new DisposableObserver<MySignSingleDetailBean>() {

            @Override
            public void onNext(MySignSingleDetailBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        mView.onGetMySignSingleDetail(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    // Unlike in getMyMatchList, an exception from a callback here also ends
                    // load-more through onLoadMoreFail.
                    e.printStackTrace();
                    mView.onLoadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 我的赛事活动
     * 单人参赛信息
     * @param userId 用户id
     * @param matchId 赛事ID
     * @param itemId 赛项ID
     * @param signId 报名ID
     */
    public void getPlayJoinInfo(String userId,String matchId,String itemId,String signId){

        // The request goes out only when all four ids are non-empty.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(itemId)||TextUtils.isEmpty(matchId)||TextUtils.isEmpty(signId)){
            return;
        }

        // The service receives itemId before matchId, an order that differs from this method's
        // parameters. Keep the two in step with getMyMatchSignSingleJoinInfo when changing either.
        addSubscription(mApiService.getMyMatchSignSingleJoinInfo(userId, itemId,matchId ,signId), new DisposableObserver<MySignSingleJoinInfoBean>() {

            @Override
            public void onNext(MySignSingleJoinInfoBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        mView.onGetPlayJoinInfo(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.onLoadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 我的赛事活动
     * 团队成员参赛信息
     * @param userId 用户id
     * @param matchId 赛事ID
     * @param teamId 队伍ID
     */
    public void getTeamMemberJoinInfo(String userId,String matchId,String teamId){

        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(matchId)||TextUtils.isEmpty(teamId)){
            return;
        }

        addSubscription(mApiService.getMySignTeamMemberJoinInfo(userId, matchId, teamId), new DisposableObserver<MySignTeamMemberInfoBean>() {

            @Override
            public void onNext(MySignTeamMemberInfoBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        // Only the first element of the response list reaches the view. An empty
                        // list makes get(0) throw, and the catch then reports onLoadMoreFail
                        // instead of data.
                        mView.onGetTeamMemberJoinInfo(bean.getResponseObj().get(0));
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    mView.onLoadMoreFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     *取消单人报名
     *
     * @param userId
     * @param matchId
     * @param itemId
     * @param signId
     */
    public void cancelTeamJoin(String userId, String matchId, String itemId, String signId ){
        // All four ids must be non-empty before the cancel request is sent.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(itemId)||TextUtils.isEmpty(matchId)||TextUtils.isEmpty(signId)){
            return;
        }

        addSubscription(mApiService.cancelTeamJoin(userId, matchId,itemId,signId), new DisposableObserver<CommonBean>() {

            @Override
            public void onNext(CommonBean bean) {
                try {
                    if (bean.isSuccess()) {
                        mView.onLoadMoreComplete();
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block passes the bean to onGetCancelSignResult after success,
                    // after failure, and even if the earlier callback threw, so the view must
                    // judge the outcome from the bean itself.
                    mView.onGetCancelSignResult(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取我的参赛赛项列表
     * @param userId 用户id
     * @param matchId 赛事id
     * @param sportId 运动类型id
     */
    public void getJoinMatchItemList(String userId,String matchId,int sportId){
        // sportId is an int and cannot be empty, so only the two string ids are checked.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(matchId)){
            return;
        }

        addSubscription(mApiService.getMySignTeamItemList(userId, matchId, sportId), new DisposableObserver<MySignTeamItemListBean>() {

            @Override
            public void onNext(MySignTeamItemListBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        // The whole bean goes to the view, not just getResponseObj as in the
                        // detail calls.
                        mView.onGetMySignTeamItemList(bean);
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取我的参赛团队详情
     * @param userId 用户id
     * @param matchId 赛事id
     * @param teamId 队伍id
     */
    public void getMyMatchTeamDetl(String userId,String matchId,String signId,String itemId,String groupId,String teamId){
        // itemId and groupId are left out of this check and may reach the service empty.
        if (TextUtils.isEmpty(userId)||
                TextUtils.isEmpty(matchId)||
                TextUtils.isEmpty(signId)||
                TextUtils.isEmpty(teamId)){
            return;
        }

        addSubscription(mApiService.getMyMatchSignTeamDetl(userId, matchId,signId,itemId,groupId, teamId), new DisposableObserver<MySignTeamDetailBean>() {

            @Override
            public void onNext(MySignTeamDetailBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        mView.onGetMySignTeamDetail(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    mView.onLoadMoreFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取我的参赛团队成员列表
     * @param userId 用户id
     * @param matchId 赛事id
     * @param sportId 运动id
     * @param itemId 赛项id
     * @param groupId 赛项组id
     * @param pageIndex 页码
     * @param pageSize 每页大小（条数）
     */
    public void getMyMatchJoinMember(String userId, String matchId, String sportId, String itemId, String groupId, int pageIndex, int pageSize){
        // itemId is not checked, and pageIndex and pageSize are forwarded exactly as given.
        if (TextUtils.isEmpty(userId)||
                TextUtils.isEmpty(matchId)||
                TextUtils.isEmpty(sportId)||
                TextUtils.isEmpty(groupId)
                ){
            return;
        }

        addSubscription(mApiService.getTeamPersonList(userId, matchId,sportId,itemId,groupId,pageIndex,pageSize), new DisposableObserver<TeamPersonListBean>() {

            @Override
            public void onNext(TeamPersonListBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        // The whole TeamPersonListBean is passed so the view also receives the
                        // paging fields it carries.
                        mView.onGetTeamPersonList(bean);
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消团队成员报名
     * @param userId 用户id
     * @param matchId 赛事id
     * @param signId
     * @param itemId 赛项id
     * @param groupId 赛项组id
     * @param teamId 队伍id
     */
    public void cancelMembersJoin(String userId,String matchId,String signId,String itemId,String groupId,String teamId){
        // No id is checked here, so empty values go straight to cancelPersonJoin.
        addSubscription(mApiService.cancelPersonJoin(userId, matchId,signId,itemId, groupId, teamId), new DisposableObserver<CommonBean>() {

            @Override
            public void onNext(CommonBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // As in cancelTeamJoin, the view always receives the bean and decides from it
                    // what happened.
                    mView.onGetCancelSignResult(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
