/*
 * Declares callbacks for a video detail screen: the detail with isAdd, hadSupport and supportRes,
 * view count upload, like commit, comment list, comment commit and delete, and more videos.
 * Failure comes through three argument-free callbacks: onError, onFailed and on404.
 */
package com.fendaria.sport.view.media;

import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoLikeBean;

import java.util.List;

public interface IVideoDetailView {
    void onGetVideoDetailSuccess(VideoBean videoBean, boolean isAdd, boolean hadSupport, int supportRes);

    void uploadViewNum(BaseResponseBean baseResponseBean);

    void onCommitVideoLike(VideoLikeBean videoLikeBean);

    /**
     * The total count arrives with the comment list as a separate int.
     */
    void onGetVideoCommentList(List<InfoCommentBean> infoCommentBeans, int total);

    void onCommitVideoCommentSuccess();

    void onDeleteVideoCommitSuccess();

    void onError();

    void onFailed();

    void on404();

    void onGetVideoDetailMoreSuccess(List<VideoBean> videoBeans, boolean isRefresh);
}
