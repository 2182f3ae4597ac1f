/*
 * Drives the TouPiao screens for an ITouPiaoView. Each method issues one request through the
 * inherited mApiService, registers an anonymous DisposableObserver for it with addSubscription,
 * and routes the result to view callbacks. The two paged methods, getTouPiaoItemList and
 * getTouPiaoList, also drive the view's load-more state: onLoadMoreComplete before a page is
 * delivered, onLoadMoreEnd or onGetDataFailed when the server reports failure, and onLoadMoreFail
 * on stream errors. The isClearData flag passes through unchanged, so the view decides whether to
 * replace rows or append them. Five of the six onNext handlers wrap their view calls in try/catch,
 * which prints any exception thrown by the view.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITouPiaoView;

import io.reactivex.observers.DisposableObserver;

public class TouPiaoPresenter extends BasePresenter<ITouPiaoView> {

    /**
     * Obtained from the ApiRetrofitSecond singleton once per presenter, while field initializers
     * run before the constructor body.
     */
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public TouPiaoPresenter(ITouPiaoView view) {
        super(view);
    }

    /**
     * On a failure flag only the server message is toasted and no view callback fires, so the view
     * keeps whatever it was showing before.
     */
    public void getHuodongTouPiaoDetail(String activityId) {

        addSubscription(mApiService.getHuodongTouPiaoDetail(activityId), new DisposableObserver<TouPiaoHuodongDetailBean>() {

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(TouPiaoHuodongDetailBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetTouPiaoHuodongDetail(bean);
                } else {
                    UIUtils.showToast(bean.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of items for activity id, with key and sort passed to the server unchanged.
     * The captured curPage and isClearData decide how the result is shown.
     */
    public void getTouPiaoItemList(String id, int curPage, int pageSize, String key, String sort, boolean isClearData) {

        addSubscription(mApiService.getTouPiaoItemList(id, curPage, pageSize, key, sort), new DisposableObserver<TouPiaoItemListBean>() {

            @Override
            public void onError(Throwable e) {
                // A stream error reports the failure and also stops the load-more indicator.
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(TouPiaoItemListBean bean) {
                try {
                    if (bean.isSuccess()) {
                        // Load-more is marked complete before the rows are handed over.
                        mView.onLoadMoreComplete();
                        mView.onGetTouPiaoItemList(bean.getResponseObj(), isClearData);
                    } else {
                        UIUtils.showToast(bean.getMessage());
                        // Example: a failure on curPage 1 leaves nothing to show, so
                        // onGetDataFailed is called. On curPage 3 the earlier pages stay visible
                        // and onLoadMoreEnd stops further paging.
                        if (curPage == 1) {
                            mView.onGetDataFailed();
                        } else {
                            mView.onLoadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the view callbacks end here and never reach onError; they
                    // are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends ids for the activity. position is captured and passed back to onGetTouPiaoResult so
     * the view can match the result to a row.
     */
    public void getTouPiaoResult(String activityId, String ids, int position) {

        addSubscription(mApiService.getTouPiaoResult(activityId, ids), new DisposableObserver<ResultBean>() {

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(ResultBean bean) {
                try {
                    // The bean is forwarded whether or not the server reported success.
                    mView.onGetTouPiaoResult(bean, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one item's detail; activityType is passed to the server unchanged and the bean is
     * forwarded unchecked.
     */
    public void getTouPiaoItemDetail(String id, String activityType) {

        addSubscription(mApiService.getTouPiaoItemDetail(id, activityType), new DisposableObserver<TouPiaoItemDetailBean>() {

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(TouPiaoItemDetailBean bean) {
                try {
                    mView.onGetTouPiaoItemDetail(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the Shuoming bean for an activity and forwards it without checking isSuccess().
     */
    public void getTouPiaoShuoming(String activityId) {

        addSubscription(mApiService.getTouPiaoShuoming(activityId), new DisposableObserver<TouPiaoShuomingBean>() {

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(TouPiaoShuomingBean bean) {
                try {
                    mView.onGetTouPiaoShuoming(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * When showLoading is true, onBeforeLoading runs synchronously before the request starts.
     * onAfterLoading is called from onError or onComplete, whichever ends the stream, so the
     * indicator closes on both paths. It is also called when showLoading was false, so the view
     * must tolerate that.
     */
    public void getTouPiaoList(int curPage, int pageSize, String type, boolean isClearData, boolean showLoading) {

        if (showLoading) {
            mView.onBeforeLoading();
        }

        addSubscription(mApiService.getTouPiaoList(curPage, pageSize, type), new DisposableObserver<TouPiaoListBean>() {

            @Override
            public void onError(Throwable e) {
                mView.onAfterLoading();
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(TouPiaoListBean bean) {
                try {
                    if (bean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetTouPiaoHuodongList(bean.getResponseObj(), isClearData);
                    } else {
                        // Unlike getTouPiaoItemList, a failure flag here shows no toast and ends
                        // paging even on the first page.
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // This is the only non-empty onComplete in the class; it pairs with
                // onBeforeLoading above.
                mView.onAfterLoading();
            }
        });
    }
}
