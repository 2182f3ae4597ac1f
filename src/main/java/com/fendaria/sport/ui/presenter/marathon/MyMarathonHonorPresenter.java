/*
 * Loads a user's marathon honours and passes only the list held in the response object to the
 * view. Any failure ends in onError.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MyMarathonHonor;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IMyHonorView;

import io.reactivex.observers.DisposableObserver;

public class MyMarathonHonorPresenter extends BasePresenter<IMyHonorView> {

    public MyMarathonHonorPresenter(IMyHonorView view) {
        super(view);
    }

    /**
     *  获取我的马拉松荣誉
     */
    public void getMyHonor(String userId) {
        addSubscription(mApiService.getMyHonorList(userId), new DisposableObserver<BaseResponseBean<MyMarathonHonor>>() {
            @Override
            public void onNext(BaseResponseBean<MyMarathonHonor> marathonHonorBaseResponseBean) {
                if (marathonHonorBaseResponseBean.isSuccess()) {
                    // The list is unwrapped here, so the view receives getMyHonorList() and not
                    // the MyMarathonHonor wrapper. A success response is expected to carry a
                    // response object, since getMyHonorList is called on it directly.
                    mView.onGetMarathonHonorSuccess(marathonHonorBaseResponseBean.getResponseObj().getMyHonorList());
                } else {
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
}
