/*
 * Asks the server which coupons can apply to a venue booking. The call turns the booking apply,
 * its order details and the already chosen coupons into a flat parameter map, with the two lists
 * sent as JSON strings. The recommended result goes to onGetCanUseCouponListSuccess.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.google.gson.Gson;
import com.fendaria.sport.model.entity.coupon.CouponEntity;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.SptOrderApply;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.ICouponSelectView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class CouponSelectPresenter extends BasePresenter<ICouponSelectView> {
    public CouponSelectPresenter(ICouponSelectView mView) {
        super(mView);
    }

    /**
     * 根据场馆申请参数获取优惠券列表
     */
    public void getCanUseCouponList(SptOrderApply apply, List<VenuesMessageBean.ResponseObjBean> sptOrderDetl,List<CouponEntity> couponSelectList, String venueTypeId, int reservStatus, String discountBusiMoney,String busiCouponId) {
        // apply must be non-null, since three of its getters are read at once; the other arguments
        // go into the map as given, nulls included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("venueId", apply.getVenue_id());
        map.put("totalAmount", apply.getTotal_amount());
        map.put("discountBusiMoney", discountBusiMoney);
        map.put("reserveDate", apply.getReserve_date());
        Gson gson = new Gson();
        // Gson serializes each whole list into one JSON array string stored under a single key; a
        // null list becomes the text null.
        map.put("sptOrderDetl", gson.toJson(sptOrderDetl));
        map.put("couponSelectList", gson.toJson(couponSelectList));
        map.put("sportTypeId", venueTypeId);
        // orderType carries reservStatus as a boxed Integer, not as a string.
        map.put("orderType", reservStatus);
        map.put("busiCouponId",busiCouponId);
        addSubscription(mApiService.canUseCouponList(map), new DisposableObserver<BaseResponseBean<RecommendCouponBean>>() {
            @Override
            public void onNext(BaseResponseBean<RecommendCouponBean> venuesCouponListBaseResponseBean) {
                if (venuesCouponListBaseResponseBean.isSuccess()) {
                    mView.onGetCanUseCouponListSuccess(venuesCouponListBaseResponseBean.getResponseObj());
                } else {
                    // A rejection only toasts the server message and leaves the view uncalled,
                    // while a network error calls the no-argument onError.
                    UIUtils.showToast(venuesCouponListBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
