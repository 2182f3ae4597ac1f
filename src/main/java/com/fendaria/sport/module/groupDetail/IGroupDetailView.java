/*
 * Callbacks the presenter uses to hand the screen a loaded offer, a usable coupon, or a failure.
 */
package com.fendaria.sport.module.groupDetail;

import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;

public interface IGroupDetailView {
    void onGetGroupDetailSuccess(GroupBuy groupBuy);

    void onFail();

    void onError();

    void onBusiCouponSuccess(BusiCouponFreeBean busiCouponFreeBean);
}
