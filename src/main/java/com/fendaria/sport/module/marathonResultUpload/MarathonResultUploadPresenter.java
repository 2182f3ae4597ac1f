/*
 * Runs the requests of the result upload form. The data flows from the race list, to the chosen
 * race's sign-up data, to one picture upload per proof, and finally to the result carrying both
 * picture addresses. Each call subscribes through addSubscription with an observer that reports to
 * mView; onComplete does nothing anywhere. A server refusal shows the server's message, and a
 * transport error shows a fixed network text. The exception is the list load, whose transport
 * error shows nothing.
 */
package com.fendaria.sport.module.marathonResultUpload;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonUploadPicBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Offline result upload: the user's races, the sign-up data of one, the two proof pictures and
 * the result itself. A failed list load shows the timeout view (onError); every other failure
 * toasts and only closes the loading dialog (onFail), so the form stays as typed.
 */
public class MarathonResultUploadPresenter extends BasePresenter<IMarathonResultUploadView> {

    /**
     * The view is handed to BasePresenter; the callbacks below reach it as mView.
     */
    public MarathonResultUploadPresenter(IMarathonResultUploadView view) {
        super(view);
    }

    /**
     * 获取我报名的赛事
     */
    public void getMyJoinMatch() {
        // A server refusal and a transport error both end in onError; only the refusal shows a
        // toast, carrying the server's message.
        addSubscription(mMarathonApiService.getMyJoinMatch(), new DisposableObserver<BaseResponseBean<List<MarathonDetail>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MarathonDetail>> bean) {
                if (bean.isSuccess()) {
                    // The list is passed on without a null or empty check, unlike the two
                    // single-object calls below.
                    mView.onGetMyMatchListSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onError();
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

    /**
     * 获取赛事的报名信息（姓名、性别、手机号）
     */
    public void getUserJoinDataByUserId(String matchId) {
        addSubscription(mMarathonApiService.getUserJoinDataByUserId(matchId), new DisposableObserver<BaseResponseBean<MarathonJoinInfo>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonJoinInfo> bean) {
                // A success with no body counts as a refusal, so the view is never handed a null
                // MarathonJoinInfo.
                if (bean.isSuccess() && bean.getResponseObj() != null) {
                    mView.onGetJoinInfoSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Fixed network text, since a transport error carries no server message.
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 上传凭证图片；type "1" 报名凭证，"2" 完赛证明，原样交回给界面
     */
    public void uploadPic(String matchId, String base64Data, final String type) {
        // The service takes type before the picture data, the reverse of this method's parameter
        // order.
        addSubscription(mMarathonApiService.uploadResultPic(matchId, type, base64Data), new DisposableObserver<BaseResponseBean<MarathonUploadPicBean>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonUploadPicBean> bean) {
                if (bean.isSuccess() && bean.getResponseObj() != null) {
                    // type is captured final and echoed back, so the view knows which of its two
                    // pictures this address belongs to, even when both uploads are in flight.
                    mView.onUploadPicSuccess(type, bean.getResponseObj().getUploadImgUrl());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 提交成绩：公里数、用时（秒）和两张凭证图片的地址
     */
    public void uploadResult(String matchId, String userName, String sex, String userPhone, String runningMileage,
                             String runningTime, String joinPic, String finishPic) {
        addSubscription(mMarathonApiService.uploadMatchResult(matchId, userName, sex, userPhone, runningMileage, runningTime, joinPic, finishPic),
                new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onNext(BaseResponseBean bean) {
                        // The server's message is shown for success and refusal alike, before the
                        // branch.
                        UIUtils.showToast(bean.getMessage());
                        if (bean.isSuccess()) {
                            mView.onUploadResultSuccess();
                        } else {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("哎呀，网络开小差了");
                        mView.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
