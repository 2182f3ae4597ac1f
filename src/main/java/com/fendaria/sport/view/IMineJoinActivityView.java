/*
 * Declares callbacks for the joined activity list: paged delivery, loading hooks, errors and
 * cancellation. Page loads end in one of three load-more outcomes.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.model.response.MineJoinActivityBean;

import java.util.List;

public interface IMineJoinActivityView {
    void onGetJoinActivityDatas(List<MineJoinActivityBean.ResponseObjBean> datas);

    void onError(String errorMsg);

    void onGetDataFailed();

    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    void onBeforeLoading();

    void onAfterLoading();

    /**
     * The cancel result arrives as a CircleParisePostBean, the same type that the circle Dz
     * callbacks use.
     */
    void onCancelSuccess(CircleParisePostBean result);
}
