/*
 * Declares callbacks for the user's posts: the post list, loading hooks, two error forms and a
 * refresh signal after deletion.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MinePostBean;

import java.util.List;

public interface IMinePostView {
    void onBeforeLoading();

    void onAfterLoading();

    void onError(String errorMsg);

    void onError();

    void onGetPostDatas(List<MinePostBean.ResponseObjBean> datas);

    /**
     * The refresh after deletion carries no data about the post that was deleted.
     */
    void onDeleteRefresh();
}
