package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.media.IBackListView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Loads the playback list for one item page by page. Success hands the list to the view; a failed
 * server response shows its message and reports onError.
 */
public class BackListPresenter extends BasePresenter<IBackListView> {

    public BackListPresenter(IBackListView view) {
        super(view);
    }

    public void getBackListList(String id, int page, int limit) {
        addSubscription(mApiService.getBackPlayList(id, page, limit), new DisposableObserver<BaseResponseBean<List<BackPlayBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<BackPlayBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetBackListSuccess(baseResponseBean.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Thrown errors reach the view as onError with no message.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
