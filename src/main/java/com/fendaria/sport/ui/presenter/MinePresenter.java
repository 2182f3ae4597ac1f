/*
 * Backs a profile view: it loads coupon counts and certification data, loads user info, changes
 * sex and head picture, checks whether the account is frozen, and reads whether a video-upload
 * button is shown. Each method issues one request through mApiService and registers a
 * DisposableObserver through addSubscription. getCouponCount also rewrites the login entity saved
 * by PreUtils under "KEY_USER_INFO", so later reads of that entity see the refreshed certification
 * fields. Only getCouponCount and getUserInfo show and hide the loading indicator.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.entity.videoUpload.VideoUploadButtonEntity;
import com.fendaria.sport.model.response.AppUserInfoBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MineCouponCountBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<IMineView> {

    private static final String TAG = "MinePresenter";

    public MinePresenter(IMineView view) {
        super(view);
    }

    /**
     * 获取我的优惠券数量，并更新本地保存的实名认证信息
     *
     * @param userId 当前登录用户ID
     */
    public void getCouponCount(String userId) {
        // A null or empty userId returns with no request and no view callback, so the loading
        // indicator is never shown in that case.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        mView.onBeforeLoading();
        addSubscription(mApiService.getUserCouponCount(userId), new DisposableObserver<MineCouponCountBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineCouponCountBean data) {
                if (data.isSuccess()) {
                    // On success the stored login entity is read, and its sub-info's
                    // user_is_certification, realSetting and realFactor are replaced with this
                    // response's values. The entity is then written back under the same key before
                    // the view receives the count.
                    LoginResponseBean loginResBean = PreUtils.getEntity("KEY_USER_INFO", LoginResponseBean.class);
                    loginResBean.getResponseObj().getSptUserSubInfo().setUser_is_certification(data.getResponseObj().getUser_is_certification());
                    loginResBean.getResponseObj().getSptUserSubInfo().setRealSetting(data.getResponseObj().getRealSetting());
                    loginResBean.getResponseObj().getSptUserSubInfo().setRealFactor(data.getResponseObj().getRealFactor());
                    PreUtils.putEntity("KEY_USER_INFO", loginResBean);
                    mView.onCouponCount(data.getResponseObj());
                } else if ("APP用户未登录！".equals(data.getMessage())) {
                    mView.onAppUnLogin();
                } else {
                    UIUtils.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava skips onComplete after onError, so the indicator is hidden here before
                // the error text is shown.
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }

    public void getUserInfo(String userId) {
        // The loading indicator ends in onComplete or onError.
        mView.onBeforeLoading();
        addSubscription(mApiService.getUserInfoById(userId), new DisposableObserver<AppUserInfoBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(AppUserInfoBean data) {
                // An unsuccessful response shows only a toast, and the view gets no callback
                // beyond the loading end in onComplete.
                if (data.isSuccess()) {
                    mView.onGetUserInfo(data.getResponseObj());
                } else {
                    UIUtils.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }

    public void modifySptAppUserSex(String sex) {
        // No loading indicator is used. The server message is toasted for success and failure
        // alike, and a failure also goes to onShow.
        addSubscription(mApiService.modifySptAppUserSex(sex), new DisposableObserver<CommonBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CommonBean data) {
                UIUtils.showToast(data.getMessage());
                if (data.isSuccess()) {
                    mView.onModifySexSuccess(data);
                } else {
                    mView.onShow(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onShow(e.toString());
            }
        });
    }

    public void modifySptAppUserHeadPic(String headPic) {
        // Follows the same flow as modifySptAppUserSex for the head picture, but onError is empty,
        // so a failed request produces no view callback.
        addSubscription(mApiService.modifySptAppUserHeadPic(headPic), new DisposableObserver<CommonBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(CommonBean data) {
                UIUtils.showToast(data.getMessage());
                if (data.isSuccess()) {
                    mView.onModifyAvatorSuccess(data);
                } else {
                    mView.onShow(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Sends the token as the single "token" entry of a map. Only a successful response reaches the
     * view; unsuccessful responses and transport failures produce no callback.
     */
    public void isForzen(String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        addSubscription(mApiService.getUserIsFrozen(map), new DisposableObserver<BaseResponseBean<UserFrozenBean>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseResponseBean<UserFrozenBean> data) {
                if (data.isSuccess()) {
                    mView.onUserIsFrozen(data.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Reports the server's isShow value for the video-upload button. An unsuccessful response and
     * a failed request both report "0", so every outcome reaches onVideoBtnState.
     */
    public void getVideoBtnState() {
        addSubscription(mApiService.getVideoBtnState(), new DisposableObserver<BaseResponseBean<VideoUploadButtonEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseResponseBean<VideoUploadButtonEntity> data) {
                if (data.isSuccess()) {
                    mView.onVideoBtnState(data.getResponseObj().getIsShow());
                } else mView.onVideoBtnState("0");
            }

            @Override
            public void onError(Throwable e) {
                mView.onVideoBtnState("0");
            }
        });
    }
}
