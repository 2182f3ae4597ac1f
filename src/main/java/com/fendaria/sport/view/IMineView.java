/*
 * Callbacks for a view fed user info, coupon count, frozen status, a video URL string, two
 * CommonBean results for avatar and sex changes, and loading and not-logged-in hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.response.AppUserInfoBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineCouponCountBean;

public interface IMineView {
    void onShow(String msg);

    void onVideoBtnState(String videoUrl);

    void onGetUserInfo(AppUserInfoBean.ResponseObjBean userInfo);

    void onCouponCount(MineCouponCountBean.ResponseObjBean couponCount);

    void onUserIsFrozen(UserFrozenBean userFrozenBean);

    void onBeforeLoading();

    void onAfterLoading();

    void onAppUnLogin();

    void onModifyAvatorSuccess(CommonBean commonBean);

    void onModifySexSuccess(CommonBean commonBean);
}
