/*
 * Loads match items and match categories for an IMyMatchItemView and runs
 * vertifyMatchJoinFreeOrCost for a user and match. None of its methods touch the loading
 * indicator; each sends one request through addSubscription and leaves onComplete empty. Category
 * results carry a tag, "1" from getSptMatchCategory and "2" from getSptMatchSecondCategory, so a
 * single view callback serves both requests.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchJoinFreeOrCostBean;
import com.fendaria.sport.model.response.MyMatchItemBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchItemView;

import io.reactivex.observers.DisposableObserver;

public class MyMatchItemPresenter extends BasePresenter<IMyMatchItemView> {

    private static final String TAG = "MyMatchItemPresenter";

    public MyMatchItemPresenter(IMyMatchItemView view) {
        super(view);
    }

    /**
     * Failures are split by page: pageNum 1 calls the no-argument error(), while any later page
     * calls error with the server message or the throwable's text.
     */
    public void getSelectItemList(String token, String type, String parentId, int pageNum, int pageSize) {
        addSubscription(mApiService.getMyMatchItemById(token, type, parentId, pageNum, pageSize), new DisposableObserver<MyMatchItemBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(MyMatchItemBean data) {
                if (data.isSuccess()) {
                    mView.setItemsList(data.getResponseObj());
                } else {
                    if (pageNum == 1)
                        mView.error();
                    else mView.error(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // For example, a network failure on page 2 passes e.toString(), while the same
                // failure on page 1 passes nothing.
                if (pageNum == 1)
                    mView.error();
                else mView.error(e.toString());
            }
        });
    }

    public void getSptMatchCategory(String token) {
        addSubscription(mApiService.getSptMatchCategoryHasItem(token), new DisposableObserver<MatchCategoryBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MatchCategoryBean data) {
                // Only successful responses reach the view. An unsuccessful category response
                // produces no callback, while a transport failure goes to error with its text.
                if (data.isSuccess()) {
                    mView.onGetCategorySuccess(data, "1");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }
        });
    }

    public void getSptMatchSecondCategory(String categoryId, String token) {
        addSubscription(mApiService.getSptMatchSecondCategoryHasItem(categoryId, token), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MatchCategoryBean data) {
                if (data.isSuccess()) {
                    // Both category requests return a MatchCategoryBean, so the "2" tag is what
                    // lets onGetCategorySuccess tell this result from the "1" result.
                    mView.onGetCategorySuccess(data, "2");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }
        });
    }

    /**
     * Passes appUserId, matchId and isSportId unchanged. A successful response goes to the view as
     * a whole bean, an unsuccessful one is shown only as a toast, and a transport failure goes to
     * error.
     */
    public void vertifyMatchJoinFreeOrCost(String appUserId, String matchId, String isSportId) {
        addSubscription(mApiService.vertifyMatchJoinFreeOrCost(appUserId, matchId, isSportId), new DisposableObserver<MatchJoinFreeOrCostBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MatchJoinFreeOrCostBean data) {
                if (data.isSuccess()) {
                    mView.onVertifyMatchJoinFreeOrCost(data);
                } else {
                    UIUtils.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }
        });
    }
}
