/*
 * Declares the same loading, error and delivery callbacks as the comment view, except that the
 * list holds whole CircleDetailSupportBean objects rather than nested items.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CircleDetailSupportBean;

import java.util.List;

/**
 * 圈子详情-支持
 */
public interface ICircleDetailSupportView {
    void onBeforeLoading();

    void onAfterLoading();

    void onError(String errorMsg);

    void onGetCircleDetailDatas(List<CircleDetailSupportBean> datas);
}
