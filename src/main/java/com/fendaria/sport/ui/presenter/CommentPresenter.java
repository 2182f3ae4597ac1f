/*
 * Handles a user's comments on orders: sending a comment, deleting one, fetching the user's
 * comment for an order, and fetching a venue comment's detail. Each method makes one request and
 * maps a successful reply to its own view callback. Send and delete report both server and
 * transport failures through onError with a message. The two fetches instead toast the server
 * message, call onError with an empty string, and use onFail for transport failures.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CommentBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesCommentItemBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICommentView;

import io.reactivex.observers.DisposableObserver;

public class CommentPresenter extends BasePresenter<ICommentView> {

    public CommentPresenter(ICommentView mView) {
        super(mView);
    }

    /**
     * orderId, content and stauts are forwarded unchanged with no local checks, so empty values go
     * to the server as they are.
     */
    public void sendComment(String orderId, String content, String stauts) {
        addSubscription(mApiService.insertOrderComment(orderId, content, stauts), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                if (bean.isSuccess()) {
                    mView.onSendCommentSuccess(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, a socket timeout included (the comment may not have reached the
                // server), passes its exception message to the view, and that message may be null.
                mView.onError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same reply handling as sendComment, with success routed to onDelCommentSuccess.
     */
    public void delComment(String commentId) {
        addSubscription(mApiService.delOrderComment(commentId), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                if (bean.isSuccess()) {
                    mView.onDelCommentSuccess(bean);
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

    public void getComments(String vaules_order_id) {
        addSubscription(mApiService.getMyOrderComment(vaules_order_id), new DisposableObserver<CommentBean>() {
            @Override
            public void onNext(CommentBean mBean) {
                if (mBean.isSuccess()) {
                    mView.onGetCommentSuccess(mBean);
                } else {
                    // The message is already shown as a toast, so onError receives an empty string
                    // rather than the same text again.
                    UIUtils.showToast(mBean.getMessage());
                    mView.onError("");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures use onFail, a callback separate from the server-failure
                // onError above, so the two cases arrive at different view methods.
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same pattern as getComments, against the venue comment detail endpoint and keyed by the same
     * kind of order id.
     */
    public void getCommentDetail(String vaules_order_id) {
        addSubscription(mApiService.getVenuesCommentDetail(vaules_order_id), new DisposableObserver<VenuesCommentItemBean>() {
            @Override
            public void onNext(VenuesCommentItemBean mBean) {
                if (mBean.isSuccess()) {
                    mView.onGetVenuesCommentDetailSuccess(mBean);
                } else {
                    UIUtils.showToast(mBean.getMessage());
                    mView.onError("");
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
