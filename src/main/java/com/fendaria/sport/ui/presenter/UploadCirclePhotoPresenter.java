/*
 * Uploads a circle post (its content, file list string and topic id) through the inherited
 * mApiService and hands the observer to addSubscription. The response bean goes straight to
 * onUploadDatas. Errors are split, so a SocketTimeoutException reaches onTimeout and every other
 * Throwable reaches onError.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.UploadMessageBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IUploadCircleVIew;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

public class UploadCirclePhotoPresenter extends BasePresenter<IUploadCircleVIew> {

    public UploadCirclePhotoPresenter(IUploadCircleVIew view) {
        super(view);
    }

    public void upLoadCirclePhoto(String id, String content, String zanFiles, String topicid) {
        addSubscription(mApiService.upLoadCirclePhoto(id, content, zanFiles, topicid), new DisposableObserver<UploadMessageBean>() {
            @Override
            public void onNext(UploadMessageBean bean) {
                mView.onUploadDatas(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    mView.onTimeout();
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onComplete() {
            }
        });


    }
}
