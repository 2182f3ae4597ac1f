/*
 * Declares the callbacks for loading comments: a pair of loading hooks, an error path that carries
 * a message, and a delivery of the results.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;

import java.util.List;

/**
 * 圈子详情-评论
 */
public interface ICircleDetailCommentView {
    void onBeforeLoading();

    void onAfterLoading();

    void onError(String errorMsg);

    /**
     * Receives the nested DataBean items, not the outer CircleDetailPinglunDetailBean wrapper.
     */
    void onGetCircleDetailDatas(List<CircleDetailPinglunDetailBean.DataBean> datas);
}
