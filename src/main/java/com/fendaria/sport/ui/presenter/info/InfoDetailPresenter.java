/*
 * Backs a news detail screen through an IInfoDetailView: it loads the article, pages its comments,
 * sends and deletes comments, praises the article, and fetches share text. Every method follows
 * one pattern: build a DisposableObserver, pair it with an mApiService request in addSubscription,
 * and on isSuccess() pass the result to a view callback. Errors are handled differently by method.
 * The detail load reports onError() to the view, and the comment and praise actions toast the
 * throwable's message. The share request does nothing on failure. No state is kept between calls,
 * so they may run in any order.
 */
package com.fendaria.sport.ui.presenter.info;

import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.entity.InfoDetailBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.MediaShareBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.info.IInfoDetailView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class InfoDetailPresenter extends BasePresenter <IInfoDetailView>{
    public InfoDetailPresenter(IInfoDetailView mView) {
        super(mView);
    }

    public void getInfoDetailData(String newsId, String userId) {
        HashMap <String,Object> map = new HashMap <>();
        map.put("newsId",newsId);
        map.put("userId",userId);

        DisposableObserver <BaseResponseBean <InfoDetailBean>> observer = new DisposableObserver <BaseResponseBean <InfoDetailBean>>() {
            @Override
            public void onNext(BaseResponseBean <InfoDetailBean> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetInfoDetailSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    // Only the code string "90001" sends true to onFailed. Any other failed code,
                    // including null, sends false; calling equals on the literal keeps a null code
                    // from throwing.
                    if("90001".equals(baseResponseBean.getCode())) {
                        mView.onFailed(true);
                    }else {
                        mView.onFailed(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error skips the toast and leaves the reaction to the view's onError().
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.getInfoDetailData(map), observer);
    }

    public void getInfoCommentListData(int page, String newsId, String commentId, String totalCount, String userId) {
        HashMap <String,Object> params = new HashMap <>();

        params.put("page",page);
        // The limit is fixed at 15 per page. The caller must track page, commentId and totalCount
        // between calls, since this method keeps none of them.
        params.put("limit",15);
        params.put("newsId",newsId);
        params.put("commentId",commentId);
        params.put("userId",userId);
        params.put("totalCount",totalCount);

        DisposableObserver <BaseResponseBean<List<InfoCommentBean>>> observer = new DisposableObserver <BaseResponseBean<List<InfoCommentBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<InfoCommentBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // getCount() from the response envelope is passed along with the list, so the
                    // view receives the total together with the current page.
                    mView.onGetInfoCommentSuccess(baseResponseBean.getResponseObj(),baseResponseBean.getCount());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors in comment loading, sending, deleting and praising all toast
                // e.getMessage() directly rather than a fixed text.
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };



        addSubscription(mApiService.getInfoCommentListData(params), observer);
    }

    public void sendComment(String newsId, String content) {
        // The raw BaseResponseBean type is used because only isSuccess() and getMessage() are
        // read, so no payload type is needed.
        DisposableObserver <BaseResponseBean> observer = new DisposableObserver <BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onSendCommentSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.sendComment(newsId,content), observer);


    }

    public void deleteComment(String commentId) {
        DisposableObserver <BaseResponseBean<String>> observer = new DisposableObserver <BaseResponseBean<String>>() {
            @Override
            public void onNext(BaseResponseBean<String> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    // onDeleteCommentSuccess carries no argument, so the view must remember which
                    // commentId it asked to remove.
                    mView.onDeleteCommentSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.deleteComment(commentId), observer);
    }

    public void praiseInfo(String newsId) {
        DisposableObserver <BaseResponseBean<String>> observer = new DisposableObserver <BaseResponseBean<String>>() {
            @Override
            public void onNext(BaseResponseBean<String> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onInfoPraiseSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.praiseInfo(newsId), observer);

    }

    public void getShareContent(String userId, String infoId) {
        DisposableObserver <BaseResponseBean<MediaShareBean>> observer = new DisposableObserver <BaseResponseBean<MediaShareBean>>() {
            @Override
            public void onNext(BaseResponseBean<MediaShareBean> shareBeanBaseResponseBean) {
                if (shareBeanBaseResponseBean.isSuccess()) {
                    // Only the desc field of the MediaShareBean reaches the view. A false
                    // isSuccess() and any stream error (below) are dropped silently, so in those
                    // cases the view gets no callback at all.
                    mView.onGetShareContentSuccess(shareBeanBaseResponseBean.getResponseObj().getDesc());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // The literal "news" is passed as the first argument, ahead of userId and infoId.
        addSubscription(mApiService.getShareDesc("news",userId,infoId), observer);
    }

}
