/*
 * Loads pages of the user's sign-up records filtered by a match state string for an
 * IMineSignUpRecordView, showing the loading indicator on every call. One request per call goes
 * through addSubscription. Data goes to onGetSignUpDatas, an unsuccessful response goes to
 * onGetDataFailed without its message, and a transport failure goes to onShow.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineRecordSignUpBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineSignUpRecordView;

import io.reactivex.observers.DisposableObserver;

public class MineSignUpRecordPresenter extends BasePresenter<IMineSignUpRecordView> {

    private static final String TAG = "MineSignUpRecordPresenter";

    public MineSignUpRecordPresenter(IMineSignUpRecordView view) {
        super(view);
    }

    /**
     * matchState is passed unchanged to the request, and each call shows the indicator regardless
     * of page.
     */
    public void getRecordSignUpLists(String userId, int pageNum, int pageSize, String matchState) {
        mView.onBeforeLoading();
        addSubscription(mApiService.getRecordSignupList(userId, pageNum, pageSize, matchState), new DisposableObserver<MineRecordSignUpBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineRecordSignUpBean data) {
                if (data.isSuccess()) {
                    mView.onGetSignUpDatas(data.getResponseObj());
                } else {
                    mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Because onComplete does not follow onError, the indicator is closed here after
                // the error text.
                mView.onShow(e.toString());
                mView.onAfterLoading();
            }
        });
    }
}
