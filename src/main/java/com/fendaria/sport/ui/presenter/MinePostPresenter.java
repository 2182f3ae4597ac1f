/*
 * Drives the user's own post list for an IMinePostView, along with like, unlike and delete actions
 * on a post. Each method checks its arguments where it has any, issues one request through
 * mApiService and registers an anonymous DisposableObserver with addSubscription. The list load
 * controls the loading indicator. The post actions report only through the view's onError or, for
 * a successful delete, onDeleteRefresh.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.model.response.MinePostBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMinePostView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MinePostPresenter extends BasePresenter<IMinePostView> {

    private static final String TAG = "MinePostPresenter";

    public MinePostPresenter(IMinePostView view) {
        super(view);
    }

    /**
     * Loads one page of the user's posts, and isFirst shows the loading indicator only for the
     * first load. The token is passed before userId in the request call, the reverse of this
     * method's parameter order.
     */
    public void getPostLists(String userId, String token, int pageNum, int pageSize, boolean isFirst) {
        if (isFirst) {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getMinePostList(token, userId, pageNum, pageSize),
                new DisposableObserver<MinePostBean>() {
                    @Override
                    public void onComplete() {
                        mView.onAfterLoading();
                    }

                    @Override
                    public void onNext(MinePostBean data) {
                        if (data.isSuccess()) {
                            mView.onGetPostDatas(data.getResponseObj());
                        } else {
                            mView.onError(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after onError, so the indicator is hidden here
                        // too.
                        mView.onAfterLoading();
                        mView.onError();
                    }
                });
    }

    /**
     * 点赞
     *
     * @param topicId    post
     * @param topicState 不能为0
     */
    public void praisePost(String topicId, int topicState) {
        // A null or empty topicId, or a topicState of 0, is rejected before any request, and the
        // message goes to the view's onError.
        if (TextUtils.isEmpty(topicId) || topicState == 0) {
            mView.onError("参数不能为空!");
            return;
        }

        addSubscription(mApiService.getParisePost(topicId, topicState), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CircleParisePostBean data) {
                // Every response, whether isSuccess or not, reaches the view through onError as
                // the server's message.
                mView.onError(data.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures pass the throwable's toString text, class name included,
                // rather than a generic error.
                mView.onError(e.toString());
            }
        });

    }

    /**
     * 取消点赞
     *
     * @param topicId    post
     * @param topicState 不能为0
     */
    public void cancelPraisePost(String topicId, int topicState) {
        // The same checks as praisePost run before the unlike request.
        if (TextUtils.isEmpty(topicId) || topicState == 0) {
            mView.onError("参数不能为空!");
            return;
        }

        addSubscription(mApiService.getCancelParisePost(topicId, topicState), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CircleParisePostBean data) {
                // As with liking, the server message goes to onError whatever the outcome.
                mView.onError(data.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.toString());
            }
        });
    }

    /**
     * 删除帖子
     */
    public void deletePost(int topicId) {
        if (TextUtils.isEmpty(topicId + "")) {
            mView.onError("参数不能为空!");
            return;
        }
        // Removes a post by its numeric id. On success the view is told to refresh through
        // onDeleteRefresh; otherwise it gets the server message.
        addSubscription(mApiService.getDeleteMinePost(topicId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CircleParisePostBean data) {
                if (data.isSuccess()) {
                    mView.onDeleteRefresh();
                }else {
                    mView.onError(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's localized message is logged before its toString text reaches the
                // view.
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
            }
        });
    }
}
