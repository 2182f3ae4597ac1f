/*
 * Declares callbacks for a coupon card list, with loading hooks and three kinds of failure.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineCouponCardBean;

import java.util.List;

public interface IMineCouponCardView {
    void onGetCouponCardDatas(List<MineCouponCardBean.DataBean> datas);

    void onError(String errorMsg);

    /**
     * A timeout has its own callback, separate from onError(String) and onGetDataFailed.
     */
    void onNetTimeOut();

    void onGetDataFailed();

    void onBeforeLoading();

    void onAfterLoading();
}
