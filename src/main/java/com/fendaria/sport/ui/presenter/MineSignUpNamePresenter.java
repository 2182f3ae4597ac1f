/*
 * Loads pages of sign-ups for one match for an IMineSignUpNameView. getCountSignUpLists shows the
 * loading indicator, checks its ids, and then sends matchId, userId, token and the paging values
 * through addSubscription. Results go to onGetSignUpDatas, and both unsuccessful responses and
 * transport failures go to onShow.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.MineCountSignUpBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineSignUpNameView;

import io.reactivex.observers.DisposableObserver;

public class MineSignUpNamePresenter extends BasePresenter<IMineSignUpNameView> {

    private static final String TAG = "MineSignUpNamePresenter";

    public MineSignUpNamePresenter(IMineSignUpNameView view) {
        super(view);
    }

    public void getCountSignUpLists(String matchId, String userId, String token, int pageNum, int pageSize) {
        // The argument check comes after onBeforeLoading. An empty matchId or userId returns
        // without a request and calls onAfterLoading first.
        mView.onBeforeLoading();

        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(userId)) {
            mView.onAfterLoading();
            return;
        }

        // The token and paging values are not checked; only matchId and userId must be non-empty.
        addSubscription(mApiService.getCountSignupList(matchId, userId, token, pageNum, pageSize), new DisposableObserver<MineCountSignUpBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }


            @Override
            public void onNext(MineCountSignUpBean data) {
                // An unsuccessful response's message goes to onShow, and onComplete then hides the
                // indicator.
                if (data.isSuccess()) {
                    mView.onGetSignUpDatas(data.getResponseObj());
                } else {
                    mView.onShow(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is skipped after onError, so onAfterLoading is called here after the
                // error text is shown.
                mView.onShow(e.toString());
                mView.onAfterLoading();
            }
        });
    }
}
