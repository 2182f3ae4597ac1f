/*
 * Declares callbacks for sending and deleting comments, for fetching a CommentBean and for one
 * venue comment detail. Sending and deleting both report a plain CommonBean.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommentBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesCommentItemBean;

public interface ICommentView {
    void onSendCommentSuccess(CommonBean result);

    void onDelCommentSuccess(CommonBean result);

    void onGetCommentSuccess(CommentBean result);

    void onGetVenuesCommentDetailSuccess(VenuesCommentItemBean result);

    /**
     * Failures split into two callbacks: onError carries a message string, while onFail carries
     * nothing.
     */
    void onError(String error);

    void onFail();
}
