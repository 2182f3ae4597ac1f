/*
 * Backs the circle list screen: it loads a page of posts and lets the user like or unlike a post
 * in that list. The like calls carry the row position through to the view's success callbacks,
 * together with the returned bean. Server-reported failures go to the view's onError with the
 * server message.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ICircleFragmentView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class CircleFragmentPresenter extends BasePresenter<ICircleFragmentView> {
    private static final String TAG = "CircleFragmentPresenter";

    public CircleFragmentPresenter(ICircleFragmentView mView) {
        super(mView);
    }


    /**
     * The indicator closes only in onComplete. After a transport failure, the view's no-argument
     * onError is called instead and onAfterLoading is not.
     */
    public void getCircleLists(int current_page, int page_size, String headpic, boolean isShowProgressbar) {
        if (isShowProgressbar) {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getCircleLists(current_page, page_size, headpic), new DisposableObserver<CircleBean>() {
            @Override
            public void onNext(CircleBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetCircleDatas(bean.getResponseObj());
                } else {
                    mView.onError(bean.getMessage());
                }
            }


            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                // The no-argument onError carries no text, and the exception text is only logged.
                mView.onError();
            }

            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }
        });
    }


    /**
     * position is not sent in the request. The observer captures it and hands it back with the
     * bean, so the view receives the same position it passed in.
     */
    public void praisePost(String post_id, int mUserId, int position) {
        if (TextUtils.isEmpty(post_id) || mUserId == 0) {
            mView.onError("参数不能为空!");
            return;
        }

        addSubscription(mApiService.getParisePost(post_id, mUserId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onNext(CircleParisePostBean bean) {
                if (bean.isSuccess()) {
                    mView.onDzSuccess(bean, position);
                } else {
                    mView.onError(bean.getMessage());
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
     * Same guard and flow as praisePost against the cancel endpoint, answering through onDzCancel
     * and logging nothing on completion.
     */
    public void cancelPraisePost(String post_id, int mUserId, int position) {
        if (TextUtils.isEmpty(post_id) || mUserId == 0) {
            mView.onError("参数不能为空!");
            return;
        }
        addSubscription(mApiService.getCancelParisePost(post_id, mUserId), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onNext(CircleParisePostBean bean) {
                if (bean.isSuccess()) {
                    mView.onDzCancel(bean, position);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
