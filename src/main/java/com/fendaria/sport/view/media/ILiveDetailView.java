/*
 * Declares callbacks for a live detail screen: the detail, chat list, likes, chat commit, view
 * count upload, playback list and share description. Failure is signalled by two argument-free
 * callbacks, onError and on404.
 */
package com.fendaria.sport.view.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.MediaShareBean;

import java.util.List;

public interface ILiveDetailView {

    /**
     * Besides the detail bean it receives a supportRes int and a hadSupport flag.
     */
    void onGetLiveDetailSuccess(LiveDetailBean liveDetailResponse, int supportRes, boolean hadSupport);

    /**
     * Gets the whole BaseResponseBean wrapper rather than an unwrapped list.
     */
    void onGetLiveChatListSuccess(BaseResponseBean<List<LiveChatBean>> baseResponseBean);

    void onGetLiveLikeSuccess(LiveLikeBean liveLikeResponse);

    void onCommitChatContent(BaseResponseBean baseResponseBean);

    void uploadViewNum(BaseResponseBean baseResponseBean);

    void onGetBackListSuccess(List<BackPlayBean> backPlayBeanList, boolean isRefresh, int supportRes);


    void onGetShareDesc(BaseResponseBean<MediaShareBean> baseResponseBean);

    void onError();

    void on404();
}
