/*
 * Drives the post detail screen: loading a post, liking and unliking it, replying to it and
 * deleting it. Each method sends one API call through the base presenter's subscription helper and
 * answers the view with a callback tied to that action, so the view refreshes only what changed:
 * the support count, the comments, or the list after a delete. Transport failures reach onError as
 * the exception's toString, which includes its class name. Most server-side failures are shown as
 * toasts.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.CircleDetailBean;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICircleDetailView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailPresenter extends BasePresenter<ICircleDetailView> {
    private static final String TAG = "CircleDetailPresenter";

    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public CircleDetailPresenter(ICircleDetailView mView) {
        super(mView);
    }


    /**
     * The indicator opens only when isShowProgressbar is true, but onAfterLoading runs on error
     * and on completion either way. An unsuccessful reply is only toasted, no error callback
     * reaches the view, and the indicator closes in onComplete.
     */
    public void getCircleDetailLists(String circle_id, int pareise, boolean isShowProgressbar) {

        if (isShowProgressbar) {
            mView.onBeforeLoading();
        }
        if (TextUtils.isEmpty(pareise + "")) return;

        addSubscription(mApiService.getCircleDetailLists(circle_id, pareise), new DisposableObserver<CircleDetailBean>() {
            @Override
            public void onNext(CircleDetailBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetCircleDetailDatas(bean);
                } else {
                    UIUtils.showToast(bean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onAfterLoading();

                mView.onError(e.toString());

            }

            @Override
            public void onComplete() {
                mView.onAfterLoading();
                KLog.e(TAG, "完成");


            }
        });
    }


    /**
     * A blank post_id or a user id of 0 is rejected before any request is made, and the view is
     * told through onError with a fixed message.
     */
    public void praisePost(String post_id, int mUserId) {
        if (TextUtils.isEmpty(post_id) || mUserId == 0) {
            mView.onError("参数不能为空!");
            return;
        }

        addSubscription(mApiService.getParisePost(post_id, mUserId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onNext(CircleParisePostBean bean) {
                // The server's message is toasted whatever the outcome. Only a successful reply
                // asks the view to refresh its support count.
                UIUtils.showToast(bean.getMessage());
                if (bean.isSuccess()) {
                    mView.onRefreshSupportCount();
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.onError(e.toString());

            }

            @Override
            public void onComplete() {
                KLog.e(TAG, "完成");


            }
        });
    }

    /**
     * Mirrors praisePost against the cancel endpoint, with the same guard and the same
     * support-count refresh on success.
     */
    public void cancelPraisePost(String post_id, int mUserId) {
        if (TextUtils.isEmpty(post_id) || mUserId == 0) {
            mView.onError("参数不能为空!");
            return;
        }
        addSubscription(mApiService.getCancelParisePost(post_id, mUserId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onNext(CircleParisePostBean bean) {
                UIUtils.showToast(bean.getMessage());
                if (bean.isSuccess()) {
                    mView.onRefreshSupportCount();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {
                KLog.e(TAG, "完成");
            }
        });
    }

    /**
     * 回复
     *
     * @param content
     * @param post_id
     * @param parent_user_id
     * @param replyToId
     */
    public void getReplyPost(String content, int post_id, String parent_user_id, int replyToId) {

        // If content or parent_user_id is empty, the method returns without a request and without
        // any view callback.
        if (!TextUtils.isEmpty(post_id + "") && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(parent_user_id)) {

            // The reply body arrives as a raw string and is parsed by hand below rather than
            // mapped to a bean.
            addSubscription(mApiService.getReplyPost(post_id, content, parent_user_id, replyToId), new DisposableObserver<String>() {
                @Override
                public void onNext(String responseObj) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseObj);
                        // The boolean "success" key decides the outcome. getBoolean throws
                        // JSONException when the key is missing or not a boolean, which lands in
                        // the catch below.
                        if (jsonObject.getBoolean("success")) {
                            mView.onRefreshPostComment();
                        } else {
                            UIUtils.showToast(jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        // A malformed body is only printed as a stack trace, so onNext makes no
                        // view callback, though onComplete still closes the loading indicator.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    KLog.e(e.getLocalizedMessage());
                    mView.onAfterLoading();
                    mView.onError(e.toString());
                }

                @Override
                public void onComplete() {
                    mView.onAfterLoading();
                    KLog.e(TAG, "完成");
                }
            });
        }

    }

    /**
     * The server message is toasted in every case. Only on success does the view reload through
     * onDeleteRefresh.
     */
    public void deletePost(int postId) {
        if (TextUtils.isEmpty(postId + "")) {
            mView.onError("参数不能为空!");
            return;
        }
        addSubscription(mApiService.getDeleteMinePost(postId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onNext(CircleParisePostBean bean) {
                UIUtils.showToast(bean.getMessage());
                if (bean.isSuccess()) {
                    mView.onDeleteRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {
                KLog.e(TAG, "完成");
            }
        });
    }


}
