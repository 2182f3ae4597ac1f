/*
 * Loads the category tabs and pages of live items for a live list screen, reporting both to the
 * ILiveListView. The boolean on onFailed and onError is true for the tab request and false for the
 * list request, so the view can tell which load failed. For the list, only failures on the first
 * page reach the view. Failures on later pages are shown only as a toast, with no view callback.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.LiveListBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.media.ILiveListView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Description:直播列表
 */
public class LiveListPresenter extends BasePresenter<ILiveListView> {

    public LiveListPresenter(ILiveListView view) {
        super(view);
    }

    public void getLiveTabListData() {
        addSubscription(mApiService.getLiveTabListData(), new DisposableObserver<BaseResponseBean<List<CategoryBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<CategoryBean>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.onGetLiveTabListSuccess(baseResponse.getResponseObj());
                } else {
                    UIUtils.showToast(baseResponse.getMessage());
                    mView.onFailed(true);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Page size is fixed at 15. page is final so the callbacks can tell the first page from later
     * ones; the success callback also gets the page, state and category asked for.
     */
    public void getLiveListData(final int page, final String liveStatus, final String classId) {
        // Query parameters are sent as one map; liveStatus and classId are put in as given, and
        // HashMap accepts a null value, so a null is passed on unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 15);
        map.put("liveState", liveStatus);
        map.put("classifyId", classId);
        map.put("platformId", "");
        addSubscription(mApiService.getLiveListData(map), new DisposableObserver<BaseResponseBean<List<LiveListBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<LiveListBean>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.onGetLiveListSuccess(baseResponse.getResponseObj(), baseResponse.getCount(), page, liveStatus, classId);
                } else {
                    // Example: a failed response for page 1 calls onFailed(false) with no toast,
                    // while the same failure on page 3 only toasts the server message.
                    if (page == 1) {
                        mView.onFailed(false);
                    } else {
                        UIUtils.showToast(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    mView.onError(false);
                } else {
                    // On later pages the exception's own message is toasted directly, and the view
                    // is not called.
                    UIUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
