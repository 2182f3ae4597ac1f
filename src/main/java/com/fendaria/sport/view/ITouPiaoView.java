/*
 * Callbacks for a view over TouPiao activities: activity lists, their Shuoming and detail, the
 * items in an activity, item detail and an operation result. Paged lists pass an isLoadMore flag
 * and report through the load-more hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;

import java.util.List;

public interface ITouPiaoView {
    void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> list, boolean isLoadMore);
    void onGetTouPiaoShuoming(TouPiaoShuomingBean touPiaoShuomingBean);
    void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean touPiaoHuodongDetailBean);
    void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> list, boolean isLoadMore);
    void onGetTouPiaoItemDetail(TouPiaoItemDetailBean touPiaoItemDetailBean);
    /**
     * The int opera arrives beside the ResultBean; this interface does not define its values.
     */
    void onGetTouPiaoResult(ResultBean resultBean, int opera);

    void onGetDataFailed();
    void onLoadMoreComplete();
    void onLoadMoreFail();
    void onLoadMoreEnd();

    void onBeforeLoading();

    void onAfterLoading();
    void onError();
}
