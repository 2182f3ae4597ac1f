/*
 * Reports a page view for a business id and a unique id, then passes the server's reply to the
 * view without checking it.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IViewerView;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description : uv pv 统计
 */
public class ViewerPresenter extends BasePresenter<IViewerView> {
    public ViewerPresenter(IViewerView mView) {
        super(mView);
    }

    /**
     * 上报 pv uv 数据
     */
    public void onPostPvUvView(String businessId, String uniqueId) {
        addSubscription(mApiService.onPostPvUvViewer(businessId, uniqueId), new DisposableObserver<BasicBean>() {
            @Override
            public void onNext(BasicBean basicBean) {
                // No success check is made, so the view receives rejected replies through
                // onPostPvUvSuccess as well.
                mView.onPostPvUvSuccess(basicBean);
            }

            // Transport errors are ignored: the view gets no callback, so a failed report is not
            // retried or shown.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
