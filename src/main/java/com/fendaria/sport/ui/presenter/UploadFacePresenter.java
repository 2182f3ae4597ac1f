/*
 * Sends a face image, already encoded as a Base64 string, together with the user id, token, device
 * id and system name through the inherited mApiService. IUploadFaceView receives no callback: any
 * response has its server message toasted whatever the outcome, and any error shows one fixed
 * toast.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IUploadFaceView;

import io.reactivex.observers.DisposableObserver;

public class UploadFacePresenter extends BasePresenter<IUploadFaceView> {

    public UploadFacePresenter(IUploadFaceView view) {
        super(view);
    }


    public void uploadFace(String userId, String base64Img, String token, String deviceId, String sysName) {
        addSubscription(mApiService.uploadFaceBase64(userId, base64Img, token, deviceId, sysName), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean bean) {
                UIUtils.showToast(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not inspected, so timeouts and other failures produce the same
                // message.
                UIUtils.showToast("网络开小差");
            }

            @Override
            public void onComplete() {
            }
        });


    }
}
