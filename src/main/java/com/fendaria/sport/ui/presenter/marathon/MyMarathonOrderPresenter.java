/*
 * Loads one page of the user's marathon orders, filtered by status, and passes the page list and
 * the response's total count to the view.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MyMarathonOrder;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMyMarathonOrderView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MyMarathonOrderPresenter extends BasePresenter<IMyMarathonOrderView> {

    public MyMarathonOrderPresenter(IMyMarathonOrderView view) {
        super(view);
    }

    /**
     *  我的马拉松订单
     */
    public void getMyMarathonOrderList(int pageNum, int pageSize, String status) {
        addSubscription(mApiService.getMyMarathonOrderList(pageNum, pageSize, status), new DisposableObserver<BaseResponseBean<List<MyMarathonOrder>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MyMarathonOrder>> marathonOrderBaseResponseBean) {
                if (marathonOrderBaseResponseBean.isSuccess()) {
                    mView.onGetMyMarathonOrderSuccess(marathonOrderBaseResponseBean.getResponseObj(), marathonOrderBaseResponseBean.getCount());
                } else {
                    // A toast is shown only when pageNum is not 1. A failed first page shows no
                    // message, while a failed later page, such as pageNum 2, shows a toast.
                    // onError is called either way, and the transport-failure branch below follows
                    // the same rule.
                    if (pageNum != 1){
                        UIUtils.showToast("获取数据失败！");
                    }
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageNum != 1){
                    UIUtils.showToast("网络开销差了");
                }
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
