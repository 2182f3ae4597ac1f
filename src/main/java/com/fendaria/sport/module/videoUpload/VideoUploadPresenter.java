/*
 * Issues the two network calls of the upload screen through mApiService and passes their outcomes
 * to the view. The list call reports a successful response through onGetActivityListSuccess, an
 * unsuccessful one through onError and a thrown error through onFail. The upload call sends the
 * form fields with the file as a multipart part, deletes the file afterwards when asked to, and
 * reports any response through onVideoUploadSuccess or an error through onError.
 */
package com.fendaria.sport.module.videoUpload;

import com.fendaria.sport.model.entity.videoUpload.VideoUploadEntity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.UploadVideo;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.FileUtils;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

public class VideoUploadPresenter extends BasePresenter<IVideoUploadView> {
    private static final String TAG = "VideoUploadPresenter";

    public VideoUploadPresenter(IVideoUploadView view) {
        super(view);
    }

    public void getActivityList(){
        addSubscription(mApiService.getActivityList(),new DisposableObserver<BaseResponseBean<List<VideoUploadEntity>>>(){

            @Override
            public void onNext(BaseResponseBean<List<VideoUploadEntity>> listBaseResponseBean) {
                if(listBaseResponseBean.isSuccess()){
                    mView.onGetActivityListSuccess(listBaseResponseBean.getResponseObj());
                }else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadVideo(Map<String,String> map , String filePath,boolean isDelete){
        // The response's code is not checked here; the view decides from it whether the upload
        // worked.
        addSubscription(mApiService.uploadVideo(map,CommonUtils.getVideoMultipart(filePath)),new DisposableObserver<UploadVideo>(){

            @Override
            public void onNext(UploadVideo uploadVideo) {
                //删除压缩生成的临时文件
                if(isDelete){
                    FileUtils.deleteFile(filePath);
                }
                mView.onVideoUploadSuccess(uploadVideo);
            }

            @Override
            public void onError(Throwable e) {
                //删除压缩生成的临时文件
                if(isDelete){
                    FileUtils.deleteFile(filePath);
                }
                // The toast appears here, and the view's onError then closes the upload popup.
                UIUtils.showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20!");
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
