/*
 * Loads one page of comments for a post and passes them to the comment view. A reply flagged
 * successful delivers its data, while an unsuccessful reply or a transport failure both reach the
 * view's onError as a message string.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ICircleDetailCommentView;

import io.reactivex.observers.DisposableObserver;

public class CircleDetailCommentPresenter extends BasePresenter<ICircleDetailCommentView> {
    private static final String TAG = "CircleDetailPresenter";

    public CircleDetailCommentPresenter(ICircleDetailCommentView mView) {
        super(mView);
    }


    /**
     * Arguments reach the API in the order page, pageindex, post_id. Completion does nothing, so
     * the view hears back only through the data callback or the error callback.
     */
    public void getPostLists(int page, int pageindex,int post_id) {
        if (TextUtils.isEmpty(post_id + "")) return;

        addSubscription(mApiService.getPostLists(page, pageindex, post_id), new DisposableObserver<CircleDetailPinglunDetailBean>() {
            @Override
            public void onNext(CircleDetailPinglunDetailBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetCircleDetailDatas(bean.getData());
                } else {
                    mView.onError(bean.getMessage());
                }
            }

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
