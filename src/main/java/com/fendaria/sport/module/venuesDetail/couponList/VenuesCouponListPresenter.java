/*
 * Sends the coupon screen's network requests and reports each result to an IVenuesCouponListView.
 * Every method registers an Rx observer through addSubscription. A response with isSuccess false
 * and a thrown error are both turned into view callbacks. For the claim-related requests, the
 * presenter shows the toast itself before calling onFail with its own method name as the tag. Only
 * the list request calls onFail with an empty tag or calls onError, which is how the view tells
 * list failures from claim failures.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VerifyResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class VenuesCouponListPresenter extends BasePresenter<IVenuesCouponListView> {
    
    /**
     * Shared by all getCoupon calls and never cleared. Each call overwrites couponId and venueId,
     * so it holds those two keys from the latest call.
     */
    private HashMap<String, Object> params;

    public VenuesCouponListPresenter(IVenuesCouponListView mView) {
        super(mView);
        params = new HashMap<>();
    }

    public void getVenuesDetailCouponList(String venueId, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("venueId", venueId);
        map.put("page", page);
        // Fixed page size of 15. The view compares the rows it has loaded with the server count to
        // decide whether another page exists.
        map.put("limit", 15);
        addSubscription(mApiService.getVenueDetailCouponList(map), new DisposableObserver<BaseResponseBean<List<Coupon>>>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(BaseResponseBean<List<Coupon>> listBaseResponseBean) {
                if(listBaseResponseBean.isSuccess()){
                    // The rows and the server's total count are passed together. The empty tag in
                    // onFail marks a list failure for the view.
                    mView.onGetCouponListSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
                }else{
                    mView.onFail("");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * couponType is not sent to the server; it is only carried back through onGetCouponSuccess to
     * the follow-up detail request.
     */
    public void getCoupon(String couponId, int couponType, String venueId){
        params.put("couponId", couponId);
        params.put("venueId", venueId);
        addSubscription(mApiService.getCoupon(params), new DisposableObserver<BaseResponseBean<Coupon>>() {
            @Override
            public void onNext(BaseResponseBean<Coupon> couponBaseResponseBean) {
                if(couponBaseResponseBean.isSuccess()){
                    // The server message is shown on success as well as on failure.
                    UIUtils.showToast(couponBaseResponseBean.getMessage());
                    mView.onGetCouponSuccess(couponId, couponType);
                }else{
                    UIUtils.showToast(couponBaseResponseBean.getMessage());
                    mView.onFail("getCoupon");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
                mView.onFail("getCoupon");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getVeriry(String couponId, int couponType){
        // Only the coupon id is sent; couponType is handed back to onGetVeriryResultSuccess
        // unchanged.
        addSubscription(mApiService.verifyMethod(couponId), new DisposableObserver<BaseResponseBean<VerifyResult>>() {
            @Override
            public void onNext(BaseResponseBean<VerifyResult> verifyResultBaseResponseBean) {
                if(verifyResultBaseResponseBean.isSuccess()){
                    mView.onGetVeriryResultSuccess(verifyResultBaseResponseBean.getResponseObj(), couponId, couponType);
                }else{
                    UIUtils.showToast(verifyResultBaseResponseBean.getMessage());
                    mView.onFail("getVeriry");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
                mView.onFail("getVeriry");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Failures here only show a toast and do not call the view, so onGetCouponVenuesSuccess is the
     * only callback this request can produce.
     */
    public void getCouponVenue(String couponId, Coupon coupon){
        addSubscription(mApiService.getCouponVenue(couponId), new DisposableObserver<BaseResponseBean<CouponVenueResult>>() {
            @Override
            public void onNext(BaseResponseBean<CouponVenueResult> couponVenueResultBaseResponseBean) {
                if(couponVenueResultBaseResponseBean.isSuccess()){
                    mView.onGetCouponVenuesSuccess(couponVenueResultBaseResponseBean.getResponseObj(), coupon);
                }else{
                    UIUtils.showToast(couponVenueResultBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the coupon's current data after a claim. The view swaps it into the list by coupon
     * id and closes the loading dialog.
     */
    public void getCouponDetailAfterReceive(String couponId, int couponType){
        addSubscription(mApiService.getCouponDetailAfterReceive(couponId), new DisposableObserver<BaseResponseBean<Coupon>>() {
            @Override
            public void onNext(BaseResponseBean<Coupon> couponBaseResponseBean) {
                if(couponBaseResponseBean.isSuccess()){
                    mView.onGetCouponStateSuccess(couponBaseResponseBean.getResponseObj(), couponType);
                }else{
                    UIUtils.showToast(couponBaseResponseBean.getMessage());
                    mView.onFail("getCouponDetailAfterReceive");
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了~");
                mView.onFail("getCouponDetailAfterReceive");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
