/*
 * Declares callbacks for one CircleDetailBean result, loading hooks, a message-bearing error and
 * three refresh signals that take no arguments.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CircleDetailBean;

/**
 * 圈子详情
 */
public interface ICircleDetailView {
    void onBeforeLoading();

    void onAfterLoading();

    void onError(String errorMsg);

    /**
     * Despite the plural parameter name, this receives a single bean, not a list.
     */
    void onGetCircleDetailDatas(CircleDetailBean circleBeans);

    void onDeleteRefresh();

    void onRefreshSupportCount();

    void onRefreshPostComment();
}
