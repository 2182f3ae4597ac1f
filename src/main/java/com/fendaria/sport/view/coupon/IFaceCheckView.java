/*
 * Reports face check and ID card check results and a coupon result. The three share one
 * argument-free error callback.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.FaceCheckResult;
import com.fendaria.sport.model.response.IdCardCheckResult;

public interface IFaceCheckView {
    void onGetFaceCheckResult(FaceCheckResult faceCheckResult);
    void onGetCouponSuccess(Coupon coupon);
    void onGetIdCardCheckResult(IdCardCheckResult idCardCheckResult);
    void onError();
}
