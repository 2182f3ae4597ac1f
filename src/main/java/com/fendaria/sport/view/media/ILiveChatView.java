/*
 * Declares callbacks for live data: the chat list, the result of committing chat content, and the
 * like, support and detail beans. A single argument-free error callback covers failure, so it does
 * not say which request went wrong.
 */
package com.fendaria.sport.view.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.LiveSupportBean;

import java.util.List;

public interface ILiveChatView {

    void onGetLiveChatLiatSuccess(List<LiveChatBean> liveChats);

    void onError();

    /**
     * Receives a raw BaseResponseBean, unlike the typed beans and lists the other success
     * callbacks get.
     */
    void onCommitChatContent(BaseResponseBean baseResponseBean);

    void onGetLiveLikeSuccess(LiveLikeBean liveLikeResponse);

    void  onGetLiveSupportSuccess(LiveSupportBean liveSupportResponse);

    void onGetLiveDetailSuccess(LiveDetailBean liveDetailResponse);
}
