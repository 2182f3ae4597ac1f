/*
 * Loads pages of sign-up data for an IMineSignUpManagerView, with one request per call registered
 * through addSubscription. Successful pages go to onGetSignUpDatas. An unsuccessful response tells
 * the view there is no data only when it is for the first page.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineSignUpManagerView;

import io.reactivex.observers.DisposableObserver;

public class MineSignUpManagerPresenter extends BasePresenter<IMineSignUpManagerView> {

    private static final String TAG = "MineSignUpManagerPresenter";

    public MineSignUpManagerPresenter(IMineSignUpManagerView view) {
        super(view);
    }

    /**
     * isFirst shows the loading indicator only for the initial load, while onComplete hides it
     * either way.
     */
    public void getSignUpLists(String userId, int pageNum, int pageSize, boolean isFirst) {
        if (isFirst) {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getSignUpResult(userId, pageNum, pageSize), new DisposableObserver<MineSignUpManagerBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineSignUpManagerBean data) {
                if (data.isSuccess()) {
                    mView.onGetSignUpDatas(data.getResponseObj());
                } else {
                    // The observer captures pageNum. For example, an unsuccessful response for
                    // page 1 calls onNoData, while one for page 3 produces no view callback.
                    if (pageNum == 1) {
                        mView.onNoData();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does not run after onError, so the indicator is hidden here.
                mView.onAfterLoading();
                mView.onShow(e.toString());
            }
        });
    }
}
