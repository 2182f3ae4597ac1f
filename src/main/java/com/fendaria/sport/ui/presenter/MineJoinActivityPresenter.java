/*
 * Loads paged lists of the user's released activities and of the activities the user joined, and
 * cancels a sign-up, reporting to IMineJoinActivityView. Each call registers an RxJava observer
 * through the inherited addSubscription. Both list loads feed the same onGetJoinActivityDatas and
 * load-more callbacks. Cancelling is separate and needs both ids.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.model.response.MineJoinActivityBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineJoinActivityView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MineJoinActivityPresenter extends BasePresenter<IMineJoinActivityView> {

    private static final String TAG = "MineJoinActivityPresenter";

    public MineJoinActivityPresenter(IMineJoinActivityView baseView) {
        super(baseView);
    }

    /**
     * isProgress only decides whether onBeforeLoading is called, while onComplete and onError hide
     * the indicator regardless. currentCount and pageSize go to the service as given.
     */
    public void getMineReleaseActivity(String userId, double x, double y, int currentCount, int pageSize, boolean isProgress) {
        if (isProgress)
        {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getMineReleaseActivity(userId, x, y, currentCount, pageSize), new DisposableObserver<MineJoinActivityBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineJoinActivityBean mineJoinActivityBean) {
                // Any exception thrown while handling the result, including one from the view
                // callbacks, is printed here and does not leave onNext.
                try {
                    if (mineJoinActivityBean.isSuccess()) {
                        // onLoadMoreComplete is signalled before the new data is delivered. A
                        // false success flag is treated as onLoadMoreEnd, and no message is shown.
                        mView.onLoadMoreComplete();
                        mView.onGetJoinActivityDatas(mineJoinActivityBean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onAfterLoading();
                mView.onError(e.toString());
                // A network failure both shows the exception text and marks the load-more as
                // failed.
                mView.onLoadMoreFail();
            }
        });
    }

    /**获取我报名的活动*/
    public void getJoinActivity(String userId, double x, double y, int currentCount, int pageSize, boolean isProgress,String type) {
        if (isProgress)
        {
            mView.onBeforeLoading();
        }
        // An empty userId sends no request. onAfterLoading still runs, which hides an indicator
        // shown because isProgress was true.
        if (TextUtils.isEmpty(userId)) {
            mView.onAfterLoading();
            return;
        }
        // type is passed to the service after the paging values. The result is handled the same
        // way as in getMineReleaseActivity.
        addSubscription(mApiService.getMineJoinActivity(userId, x, y, currentCount, pageSize,type), new DisposableObserver<MineJoinActivityBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineJoinActivityBean mineJoinActivityBean) {
                try {
                    if (mineJoinActivityBean.isSuccess()) {
                        // 获取我报名的活动
                        mView.onLoadMoreComplete();
                        mView.onGetJoinActivityDatas(mineJoinActivityBean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike getMineReleaseActivity, a failure here calls only onError with the
                // exception text, not onLoadMoreFail.
                mView.onAfterLoading();
                mView.onError(e.toString());
            }
        });
    }

    /**
     * 取消报名
     */
    public void getCancelActivity(String userId, String activityId) {
        // Both ids must be non-empty, otherwise nothing happens. When they are, the indicator is
        // shown and later hidden by onComplete or onError.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(activityId)) {
            mView.onBeforeLoading();
            addSubscription(mApiService.getMineCancelActivity(userId, activityId), new DisposableObserver<CircleParisePostBean>() {
                @Override
                public void onComplete() {
                    mView.onAfterLoading();
                }

                @Override
                public void onNext(CircleParisePostBean circleParisePostBean) {
                    if (circleParisePostBean.isSuccess()) {
                        // Success passes the whole bean to onCancelSuccess. Otherwise the server
                        // message goes to onError.
                        mView.onCancelSuccess(circleParisePostBean);
                    } else {
                        mView.onError(circleParisePostBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onAfterLoading();
                    mView.onError(e.toString());
                }
            });
        }
    }
}
