/*
 * Drives a live chat screen: it fetches a live item's detail and a page of its chat messages, and
 * posts supports, likes and chat text, each as one request whose reply goes to the ILiveChatView.
 * Every method has the same shape. The request is registered through addSubscription with an
 * anonymous DisposableObserver, and a successful response passes its payload to the matching view
 * callback. A failed server response only shows the server's message as a toast, and a thrown
 * error calls onError on the view with no message. No state is kept between calls, so they may be
 * made in any order.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.LiveSupportBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.media.ILiveChatView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class LiveChatPresenter extends BasePresenter<ILiveChatView> {

    public LiveChatPresenter(ILiveChatView view) {
        super(view);
    }

    /**
     * On a failed response the view gets no callback at all, only the toast, so the view hears
     * nothing back in that case; only thrown errors reach onError.
     */
    public void getLiveDetail(String id) {
        addSubscription(mApiService.getLiveDetail(id), new DisposableObserver<BaseResponseBean<LiveDetailBean>>() {
            @Override
            public void onNext(BaseResponseBean<LiveDetailBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveDetailSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * All six arguments go straight to the API call unchanged; lastId, direction, page and limit
     * are not checked or combined here.
     */
    public void getLiveChatList(String liveId, String lastId, String userId, int page, int limit, int direction) {
        addSubscription(mApiService.getLiveChatList(liveId, lastId, userId, page, limit, direction), new DisposableObserver<BaseResponseBean<List<LiveChatBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<LiveChatBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveChatLiatSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void commitLiveSupport(String id, int type, int supportTeam) {
        addSubscription(mApiService.commitLiveSupport(id, type, supportTeam), new DisposableObserver<BaseResponseBean<LiveSupportBean>>() {
            @Override
            public void onNext(BaseResponseBean<LiveSupportBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveSupportSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as commitLiveSupport: success passes the LiveLikeBean to the view, and a failed
     * response only toasts the server message.
     */
    public void commitLiveLike(String liveId, int type) {
        addSubscription(mApiService.commitLiveLike(liveId, type), new DisposableObserver<BaseResponseBean<LiveLikeBean>>() {
            @Override
            public void onNext(BaseResponseBean<LiveLikeBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveLikeSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The response has no typed payload, so the whole bean is given to onCommitChatContent and the
     * view reads whatever it needs from it.
     */
    public void commitLiveChat(String liveId, String content) {
        addSubscription(mApiService.commitLiveChat(liveId, content), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onCommitChatContent(baseResponseBean);
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
