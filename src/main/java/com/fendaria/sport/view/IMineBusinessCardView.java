/*
 * Declares callbacks for a business card list and its counts, with loading hooks and two failure
 * paths.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineBusinessCardCountBean;
import com.fendaria.sport.model.response.MineBusinessCardListsBean;

import java.util.List;

public interface IMineBusinessCardView {
    /**
     * Despite the Coupon in its name, this delivers MineBusinessCardListsBean entries.
     */
    void onGetCouponListDatas(List<MineBusinessCardListsBean.ResponseObjBean> datas);

    void onError(String errorMsg);

    void onGetDataFailed();

    void onBeforeLoading();

    void onAfterLoading();

    /**
     * The count also arrives as the nested ResponseObjBean, not as a list.
     */
    void onGetCouponCount(MineBusinessCardCountBean.ResponseObjBean countDatas);
}
