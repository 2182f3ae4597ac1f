/*
 * Backs a live detail screen with requests for the live item's detail, its playback list,
 * uploadViewNum, posting and paging chat, likes and share text. Unlike LiveChatPresenter it shows
 * no toasts: a failed response and a thrown error both end in onError on the ILiveDetailView,
 * except that a detail request answered with code "90001" calls on404 instead. The presenter does
 * not read mode or first itself. They are final so the anonymous observers can capture them and
 * hand them back with the result, which lets the view tell which request a reply belongs to. Calls
 * keep no shared state.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.MediaShareBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.media.ILiveDetailView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class LiveDetailPresenter extends BasePresenter<ILiveDetailView> {

    public LiveDetailPresenter(ILiveDetailView view) {
        super(view);
    }

    public void getLiveDetail(String id, final int mode, final boolean first) {
        addSubscription(mApiService.getLiveDetail(id), new DisposableObserver<BaseResponseBean<LiveDetailBean>>() {
            @Override
            public void onNext(BaseResponseBean<LiveDetailBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveDetailSuccess(baseResponseBean.getResponseObj(), mode, first);
                } else {
                    // The constant is compared with equals on itself, so a null code falls through
                    // to onError without throwing; only "90001" is routed to on404, and any other
                    // failure code, for example "500", goes to onError.
                    if ("90001".equals(baseResponseBean.getCode())) {
                        mView.on404();
                    } else {
                        mView.onError();
                    }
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
     * Argument order differs between this method and its callback: first comes before mode here,
     * and onGetBackListSuccess also receives the list, then first, then mode.
     */
    public void getBackListList(String id, final boolean first, final int mode, int page, int limit) {
        addSubscription(mApiService.getBackPlayList(id, page, limit), new DisposableObserver<BaseResponseBean<List<BackPlayBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<BackPlayBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetBackListSuccess(baseResponseBean.getResponseObj(), first, mode);
                } else {
                    mView.onError();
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
     * The whole response bean goes to the view on success; a failed response is reported as
     * onError just like a network error, so the view cannot tell the two apart.
     */
    public void uploadViewNum(String id, String streamId) {
        addSubscription(mApiService.uploadViewNum(id, streamId), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.uploadViewNum(baseResponseBean);
                } else {
                    mView.onError();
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
     * Failure is reported through onError rather than a toast, so any message the server returns
     * is not shown to the user.
     */
    public void commitLiveChat(String liveId, String content) {
        addSubscription(mApiService.commitLiveChat(liveId, content), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onCommitChatContent(baseResponseBean);
                } else {
                    mView.onError();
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
     * Unlike LiveChatPresenter, success passes the full response bean rather than only its list,
     * so the view receives the payload together with the bean's other fields.
     */
    public void getLiveChatList(String liveId, String lastId, String userId, int page, int limit, int direction) {
        addSubscription(mApiService.getLiveChatList(liveId, lastId, userId, page, limit, direction), new DisposableObserver<BaseResponseBean<List<LiveChatBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<LiveChatBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveChatListSuccess(baseResponseBean);
                } else {
                    mView.onError();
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

    public void commitLiveLike(String liveId, int type) {
        addSubscription(mApiService.commitLiveLike(liveId, type), new DisposableObserver<BaseResponseBean<LiveLikeBean>>() {
            @Override
            public void onNext(BaseResponseBean<LiveLikeBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetLiveLikeSuccess(baseResponseBean.getResponseObj());
                } else {
                    mView.onError();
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
     * type, id and sign are forwarded unchanged; on success the full response wrapping the
     * MediaShareBean is handed to onGetShareDesc.
     */
    public void getShareDesc(String type, String id, String sign) {
        addSubscription(mApiService.getShareDesc(type, id, sign), new DisposableObserver<BaseResponseBean<MediaShareBean>>() {
            @Override
            public void onNext(BaseResponseBean<MediaShareBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetShareDesc(baseResponseBean);
                } else {
                    mView.onError();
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
