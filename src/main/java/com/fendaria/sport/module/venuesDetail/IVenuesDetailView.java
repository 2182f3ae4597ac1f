/*
 * Callbacks a venue detail screen implements so its presenter can hand back loaded venue data,
 * comments, coupon labels and group-buy tickets, and report favourite and unfavourite results.
 * Load failures come through onFail and onError.
 */
package com.fendaria.sport.module.venuesDetail;

import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.VenuesCommentBean;
import com.fendaria.sport.model.response.VenuesDetailBean;

import java.util.List;

public interface IVenuesDetailView {
    void onGetVenuesDetailSuccess(VenuesDetailBean venuesDetailBean);

    void onFail();

    void onError();

    void onShoucangResult(boolean isSuccess, String msg);

    void onCancelShoucangResult(boolean isSuccess, String msg);

    void onGetCommentSuccess(VenuesCommentBean data);

    void onGetCouponLabelSuccess(List<Coupon> data);

    void onGetGroupBuyCouponSuccess(List<GroupBuy> data);
}
