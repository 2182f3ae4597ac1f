/*
 * Declares callbacks for coupon notices, coupon types, HuiMin rules, show areas and a coupon
 * check. Each result arrives through its own typed success method, while failures use one of two
 * callbacks that take no arguments.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.entity.coupon.CouponNoticeBean;
import com.fendaria.sport.model.entity.coupon.HuiMinRuleEntity;
import com.fendaria.sport.model.entity.coupon.ShowAreaEntity;
import com.fendaria.sport.model.response.CheckCouponResult;
import com.fendaria.sport.model.response.CommonTypeBean;

import java.util.List;

public interface ICouponTypeView {
    void onGetCouponNotice(CouponNoticeBean result);

    /**
     * The coupon types arrive as a list of CommonTypeBean, the only list result in this interface.
     */
    void onGetCouponTypeSuccess(List<CommonTypeBean> result);

    void onGetHuiMinRuleSuccess(HuiMinRuleEntity result);

    void onGetShowAreaSuccess(ShowAreaEntity result);

    /**
     * onGetDataFailed and onError both take no arguments, so an implementer must handle each one
     * separately.
     */
    void onGetDataFailed();
    void onError();

    void onChcekCouponSuccess(CheckCouponResult result);
}
