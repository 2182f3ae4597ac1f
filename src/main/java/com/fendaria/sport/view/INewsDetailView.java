/*
 * Callbacks for a view that receives a news detail entity and its comments separately, plus one
 * error hook.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.entity.NewsDetail;
import com.fendaria.sport.model.response.CommentResponse;

public interface INewsDetailView {
    void onGetNewsDetailSuccess(NewsDetail newsDetail);

    void onError();

    void onGetCommentSuccess(CommentResponse commentResponse);
}
