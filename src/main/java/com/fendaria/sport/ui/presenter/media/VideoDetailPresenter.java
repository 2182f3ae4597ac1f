/*
 * Backs a video detail screen: it fetches the video and a list of related videos, pages its
 * comments, posts and deletes comments, likes the video and calls uploadViewNum. Each request goes
 * through addSubscription with its own DisposableObserver, and no state is shared between calls.
 * getVideoDetail sends code "90001" to on404 and every other failure to onError. The other methods
 * call onFailed on a thrown error, and on a failed response they toast the server message and call
 * onFailed, though uploadViewNum only toasts. Posting, deleting and liking show a fixed success
 * toast before the view callback.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoLikeBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.media.IVideoDetailView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class VideoDetailPresenter extends BasePresenter<IVideoDetailView> {

    public VideoDetailPresenter(IVideoDetailView view) {
        super(view);
    }

    public void getVideoWonderfulList(String type, String id, int createdType, int pageSize) {
        addSubscription(mApiService.getVideoWonderfulList(type, id, createdType, pageSize), new DisposableObserver<BaseResponseBean<List<VideoBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<VideoBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // The boolean handed to the view is false when fewer than 15 items came back
                    // and true otherwise, with the threshold fixed at 15: 14 items give false, 15
                    // or 20 give true.
                    if (baseResponseBean.getResponseObj().size() < 15) {
                        mView.onGetVideoDetailMoreSuccess(baseResponseBean.getResponseObj(), false);
                    } else {
                        mView.onGetVideoDetailMoreSuccess(baseResponseBean.getResponseObj(), true);
                    }
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Thrown errors call onFailed without a toast, unlike failed responses, which
                // toast first.
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * isRefresh, isFirst and state are final only so the observer can pass them back unchanged
     * with the VideoBean; the presenter does not read them.
     */
    public void getVideoDetail(String type, String videoId, final boolean isRefresh,final boolean isFirst,final int state) {
        addSubscription(mApiService.getVideoDetail(type, videoId), new DisposableObserver<BaseResponseBean<VideoBean>>() {
            @Override
            public void onNext(BaseResponseBean<VideoBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetVideoDetailSuccess(baseResponseBean.getResponseObj(), isRefresh,isFirst,state);
                } else {
                    // As in LiveDetailPresenter, only the code "90001" goes to on404; any other
                    // failed response, including a null code, calls onError, and no toast is
                    // shown.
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

    public void getVideoCommentList(String type, String videoId, String sign, int direction, int limit, String sortField) {
        addSubscription(mApiService.getVideoCommentList(type, videoId, sign, direction, limit, sortField), new DisposableObserver<BaseResponseBean<List<InfoCommentBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<InfoCommentBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // The response's count field is passed alongside the comment list, so the view
                    // gets both from one reply.
                    mView.onGetVideoCommentList(baseResponseBean.getResponseObj(), baseResponseBean.getCount());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only the id and content are sent, and the response has no typed payload.
     */
    public void commitVideoComment(String id, String content) {
        addSubscription(mApiService.commitVideoComment(id, content), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // Success shows a fixed confirmation toast and then calls
                    // onCommitVideoCommentSuccess, which receives no payload.
                    UIUtils.showToast("评论成功");
                    mView.onCommitVideoCommentSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteVideoCommit(String id) {
        addSubscription(mApiService.deleteVideoCommit(id), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    UIUtils.showToast("删除评论成功！");
                    mView.onDeleteVideoCommitSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void commitVideoLike(String id) {
        addSubscription(mApiService.commitVideoLike(id), new DisposableObserver<BaseResponseBean<VideoLikeBean>>() {
            @Override
            public void onNext(BaseResponseBean<VideoLikeBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    UIUtils.showToast("点赞成功！");
                    // The VideoLikeBean from the reply is passed on after the fixed success toast.
                    mView.onCommitVideoLike(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadViewNum(String id, String streamId) {
        addSubscription(mApiService.uploadViewNum(id, streamId), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.uploadViewNum(baseResponseBean);
                } else {
                    // A failed response here only toasts the message and calls no view method,
                    // while a thrown error still calls onFailed.
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
