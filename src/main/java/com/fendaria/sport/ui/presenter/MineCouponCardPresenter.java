/*
 * Loads pages of the user's coupon cards for a given status and reports them to
 * IMineCouponCardView through an RxJava observer registered with the inherited addSubscription.
 * Failures are routed by page number, so the first page and later pages report through different
 * callbacks.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineCouponCardBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineCouponCardView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MineCouponCardPresenter extends BasePresenter<IMineCouponCardView> {

    private static final String TAG = "MineCouponCardPresenter";

    public MineCouponCardPresenter(IMineCouponCardView baseView) {
        super(baseView);
    }

    /**
     * 获取优惠劵_打包方式
     *
     */
    public void getCouponCard(int currentPage, int pageSize, String status) {
        mView.onBeforeLoading();
        addSubscription(mApiService.getCouponCard(currentPage, pageSize, status), new DisposableObserver<MineCouponCardBean>() {
            @Override
            public void onComplete() {

                mView.onAfterLoading();
            }

            @Override
            public void onNext(MineCouponCardBean mineCouponCardBean) {
                if (mineCouponCardBean.isSuccess()) {
                    KLog.d(TAG, mineCouponCardBean);
                    mView.onGetCouponCardDatas(mineCouponCardBean.getResponseObj());
                } else {
                    // A server failure on page 1 calls onGetDataFailed, while one on a later page,
                    // such as 3, calls onError with a fixed message. currentPage can be read here
                    // because the parameter is effectively final.
                    if (currentPage == 1) {
                        mView.onGetDataFailed();
                    } else {
                        mView.onError("获取数据失败！");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onAfterLoading();
                // Network errors split the same way: page 1 goes to onNetTimeOut, and later pages
                // go to onError with the exception text.
                if (currentPage == 1) {
                    mView.onNetTimeOut();
                } else {
                    mView.onError(e.toString());
                }
            }
        });
    }
}
