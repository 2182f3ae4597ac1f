/*
 * Drives the identity and coupon steps of a screen through an IFaceCheckView: each public method
 * builds a DisposableObserver, hands it with the matching mApiService request to addSubscription,
 * and routes the reply back to the view. A BaseResponseBean whose isSuccess() is true has its
 * payload passed to a view callback, while a false one shows its server message as a toast. A
 * stream error shows a fixed toast, calls onError(), or both, depending on the method.
 * getFaceCheckResult and checkReal both report through the same onGetFaceCheckResult callback, so
 * the view receives either result in one place. The methods keep no order between them; only
 * getCoupon touches the shared params map.
 */
package com.fendaria.sport.ui.presenter.coupon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.FaceCheckResult;
import com.fendaria.sport.model.response.IdCardCheckResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.coupon.IFaceCheckView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class FaceCheckPresenter extends BasePresenter <IFaceCheckView>{

    /**
     * Shared by every getCoupon call: each call overwrites couponId and venueId in this same map
     * instance before sending it. The map therefore holds only the latest pair, not a fresh map
     * per request.
     */
    private HashMap <String,Object> params = new HashMap <>();


    public FaceCheckPresenter(IFaceCheckView view) {
        super(view);
    }

    public void getFaceCheckResult(String security_id, String auth_checkID, String auth_checkToken) {
        DisposableObserver <BaseResponseBean <FaceCheckResult>> disposableObserver = new DisposableObserver <BaseResponseBean <FaceCheckResult>>() {
            @Override
            public void onNext(BaseResponseBean <FaceCheckResult> faceCheckResultBaseResponseBean) {
                if (faceCheckResultBaseResponseBean.isSuccess()){
                    mView.onGetFaceCheckResult(faceCheckResultBaseResponseBean.getResponseObj());
                }else {
                    //提示服务端返回的错误信息
                    UIUtils.showToast(faceCheckResultBaseResponseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("获取数据失败！");
                // Unlike the isSuccess() false branch above, which only toasts, an error on the
                // stream also notifies the view through onError().
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mApiService.getFaceCheckResult(security_id, auth_checkID, auth_checkToken), disposableObserver);
    }

    public void getCoupon(String couponId, String venueId) {
        params.put("couponId",couponId);
        params.put("venueId",venueId);

        DisposableObserver <BaseResponseBean <Coupon>> disposableObserver = new DisposableObserver <BaseResponseBean <Coupon>>() {
            @Override
            public void onNext(@NonNull BaseResponseBean <Coupon> couponBaseResponseBean) {
                if (couponBaseResponseBean.isSuccess()){
                    UIUtils.showToast(couponBaseResponseBean.getMessage());
                    mView.onGetCouponSuccess(couponBaseResponseBean.getResponseObj());
                }else {
                    UIUtils.showToast(couponBaseResponseBean.getMessage());
                    // A failed coupon request still goes through onGetCouponSuccess, with null as
                    // the coupon, so the view must treat null as the failure case. The server
                    // message is toasted in both branches.
                    mView.onGetCouponSuccess(null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A stream error here only shows the fixed toast. The view gets no callback,
                // unlike the other three methods in this class, which all call onError() on a
                // stream error.
                UIUtils.showToast("获取数据失败！");
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mApiService.getCoupon(params), disposableObserver);

    }

    public void checkReal(String realName, String idCard) {
        DisposableObserver <BaseResponseBean <FaceCheckResult>> disposableObserver = new DisposableObserver <BaseResponseBean <FaceCheckResult>>() {
            @Override
            public void onNext(@NonNull BaseResponseBean <FaceCheckResult> base) {
                if (base.isSuccess()) {
                    mView.onGetFaceCheckResult(base.getResponseObj());
                } else {
                    // Here the view is told of the failure before the server message is toasted,
                    // whereas getFaceCheckResult only toasts on a false isSuccess().
                    mView.onError();
                    UIUtils.showToast(base.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                UIUtils.showToast("提交失败");
                mView.onError();
            }

            @Override
            public void onComplete() {
            }
        };
        // realName and idCard are sent as given, with no checks in this presenter.
        addSubscription(mApiService.checkReal(realName, idCard), disposableObserver);
    }

    //认证-根据身份证获取校验结果
    public void getIDRealCheck(String idCard) {
        DisposableObserver <BaseResponseBean <IdCardCheckResult>> disposableObserver = new DisposableObserver <BaseResponseBean <IdCardCheckResult>>() {
            @Override
            public void onNext(@NonNull BaseResponseBean <IdCardCheckResult> base) {
                if(base.isSuccess()) {
                    mView.onGetIdCardCheckResult(base.getResponseObj());
                }else {
                    mView.onError();
                    UIUtils.showToast(base.getMessage());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An error on this request calls onError() without any toast, so any message to
                // the user has to come from the view.
                mView.onError();
            }

            @Override
            public void onComplete() {
            }
        };
        addSubscription(mApiService.getIDRealCheck(idCard), disposableObserver);
    }

}
