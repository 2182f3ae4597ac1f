/*
 * Reports outcomes of several coupon requests: listing, state, venues, verification, venue coupons
 * and claiming. Every failure goes to one onError that receives a code string.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VenuesCoupon;
import com.fendaria.sport.model.response.VerifyResult;

import java.util.List;

public interface ICouponListView {

    /**
     * Each list of coupons comes with a total page count.
     */
    void onGetCouponListSuccess(List<Coupon> coupons, int totalPages);
    void onGetCouponStateSuccess(Coupon coupon);
    /**
     * Hands back the coupon that the venue result belongs to, next to the result itself.
     */
    void onGetCouponVenuesSuccess(CouponVenueResult result, Coupon coupon);
    /**
     * Passes the order number and confirm code back next to the verification result.
     */
    void onGetVeriryResultSuccess(VerifyResult result, String orderNumber, String confirmCode);
    void onGetVenuesCouponSuccess(List<VenuesCoupon> coupons,int totalPages);
    void onGetCouponSuccess(String claimWording);
    void onError(String code);
}
