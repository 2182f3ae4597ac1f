/*
 * Declares callbacks for free coupon statistics and property data, with loading hooks and failure
 * callbacks. Plain messages arrive through onShow.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineFreeCouponStatisticBean;
import com.fendaria.sport.model.response.MineFreeCouponsPropBean;

import java.util.List;

public interface IMineCardCountView {
    void onBeforeLoading();

    void onAfterLoading();

    void onError();

    /**
     * Messages arrive through onShow(String), while onError and onGetDataFailed take no arguments.
     */
    void onShow(String msg);

    /**
     * Statistics arrive as whole MineFreeCouponStatisticBean objects, while the property data uses
     * nested ResponseObjBean items.
     */
    void onGetFreeCouponStatisticDatas(List<MineFreeCouponStatisticBean> datas);

    void onGetFreeCouponsPropDatas(List<MineFreeCouponsPropBean.ResponseObjBean> datas);

    void onGetDataFailed();
}
