/*
 * Callbacks for a view showing a paged team list, with load-more outcome hooks, loading brackets
 * and a bare error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MyTeamListBean;

import java.util.List;

public interface IMyTeamView {
    void onGetMyTeamItemList(List<MyTeamListBean.ResponseObjBean> list);
    void onLoadMoreComplete();
    void onLoadMoreFail();
    void onLoadMoreEnd();

    void onBeforeLoading();

    void onAfterLoading();

    void onError();
}
