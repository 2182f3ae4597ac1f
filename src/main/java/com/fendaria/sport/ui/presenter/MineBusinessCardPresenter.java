/*
 * Loads a user's coupon count and a paged coupon list, and brackets each request with the view's
 * onBeforeLoading and onAfterLoading callbacks.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.MineBusinessCardCountBean;
import com.fendaria.sport.model.response.MineBusinessCardListsBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineBusinessCardView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MineBusinessCardPresenter extends BasePresenter<IMineBusinessCardView> {
    /**
     * Log tag passed to KLog.d for successful responses.
     */
    private static final String TAG = "MineOrdersPresenter";

    public MineBusinessCardPresenter(IMineBusinessCardView view) {
        super(view);
    }

    public void getCouponCount(String userId){
        // onAfterLoading runs from onComplete, and from onError after a network error, so the
        // loading state always ends.
        mView.onBeforeLoading();
        addSubscription(mApiService.getCouponCount(userId), new DisposableObserver<MineBusinessCardCountBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineBusinessCardCountBean mineBusinessCardListBean) {
                if (mineBusinessCardListBean.isSuccess()){
                    KLog.d(TAG, mineBusinessCardListBean);
                    mView.onGetCouponCount(mineBusinessCardListBean.getResponseObj());
                }else {
                    // A failed answer only passes the server's message to onError; loading is
                    // ended by onComplete, which still follows the answer.
                    mView.onError(mineBusinessCardListBean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // The localized message is logged before the full toString is shown through the
                // view.
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
                mView.onAfterLoading();
            }
        });
    }

    /**
     * Pages by pageIndex and pageSize and filters by type; all four values go to getCouponList as
     * given.
     */
    public void getCouponLists(String userId, int pageIndex, int pageSize, String type){
        mView.onBeforeLoading();
        // An empty userId returns after onBeforeLoading has already run, so onAfterLoading
        // is called before returning.
        if (TextUtils.isEmpty(userId)){
            mView.onAfterLoading();
            return;
        }
        addSubscription(mApiService.getCouponList(userId, pageIndex, pageSize, type), new DisposableObserver<MineBusinessCardListsBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineBusinessCardListsBean mineBusinessCardListBean) {
                if (mineBusinessCardListBean.isSuccess()){
                    KLog.d(TAG, mineBusinessCardListBean);
                    mView.onGetCouponListDatas(mineBusinessCardListBean.getResponseObj());
                }else {
                    // A failed answer on the list calls onGetDataFailed, while the count request
                    // reports its failure message through onError.
                    mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.toString());
            }
        });
    }
}
