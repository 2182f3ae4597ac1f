/*
 * Reports results for an info item: its detail, paged comments with a total page count, share
 * content, and confirmation of sending, deleting or praising.
 */
package com.fendaria.sport.view.info;

import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.entity.InfoDetailBean;

import java.util.List;

public interface IInfoDetailView {

    void onGetInfoDetailSuccess(InfoDetailBean infoDetailBean);

    void onGetInfoCommentSuccess(List<InfoCommentBean> infoCommentBeans, int totalPages);

    void onGetShareContentSuccess(String content);

    void onSendCommentSuccess();

    void onDeleteCommentSuccess();

    void onInfoPraiseSuccess();

    /**
     * The failure callback carries isRefresh so refresh failures can be handled apart from other
     * loads.
     */
    void onFailed(boolean isRefresh);

    void onError();

}
