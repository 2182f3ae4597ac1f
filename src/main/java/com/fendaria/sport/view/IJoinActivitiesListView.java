/*
 * Declares callbacks for a paged activity list and a vote result. The list results go to
 * onGetSynActivityList, and the end of each page load is reported through one of three load-more
 * callbacks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.model.response.VoteBean;

import java.util.List;

public interface IJoinActivitiesListView {
    void onError();

    void onError(String errorMsg);

    void onGetSynActivityList(List<JoinActivitiesListBean.ResponseObjBean> result);

    void onGetDataFailed();

    /**
     * onLoadMoreComplete, onLoadMoreEnd and onLoadMoreFail are separate outcomes of a page load,
     * so an implementer must handle all three.
     */
    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreFail();

    void onGetVoteSuccess(VoteBean result);
}
