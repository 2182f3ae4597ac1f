/*
 * Fetches one page of the event list for an IMarathonListView and passes the page's items together
 * with bean.getCount() to onGetMarathonListSuccess.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonListView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 展示赛事列表的mvp的p层
 */

public class MarathonListPresenter extends BasePresenter<IMarathonListView> {

    public MarathonListPresenter(IMarathonListView view) {
        super(view);
    }

    /**
     * page is final because the anonymous observer reads it. Errors are split by page. For the
     * first page ("1") the view's onError is called, while for any later page only a toast appears
     * and the view gets no error callback. For example, a server error on page "3" just shows its
     * message.
     */
    public void getMarathonList(final String page,String size) {
        addSubscription(mApiService.getMarathonList(page,size), new DisposableObserver<BaseResponseBean<List<Marathon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<Marathon>> bean) {
                if (bean.isSuccess()) {
                    mView.onGetMarathonListSuccess(bean.getResponseObj(), bean.getCount());
                } else {
                    if ("1".equals(page)) {
                        mView.onError();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if ("1".equals(page)) {
                    mView.onError();
                } else {
                    UIUtils.showToast("网络开小差了");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
