/*
 * Declares callbacks for a match-management list: hooks before and after loading, delivery of the
 * list, load-more outcomes, and separate signals for failed data, no network, timeout and error
 * messages. It repeats the three load-more methods of IBaseView without extending it.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageBean;

import java.util.List;

public interface IMatchManageMain {

    void onBeforeLoading();

    void onAfterLoading();

    void onLoadMatchManageList(List<MatchManageBean.MatchManageResponseBean> matchManageBeanList);

    void onGetDataFailed();

    void onLoadMoreEnd();

    void onLoadMoreFail();

    void onLoadMoreComplete();

    void onError(String msg);

    void onNoNet();

    void onNetTimeout();
}
