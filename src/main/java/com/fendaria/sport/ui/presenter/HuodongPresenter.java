/*
 * Backs an activity detail screen: it fetches the detail, signs the user up, cancels a sign-up,
 * and lists the participants. Sign-up and cancel give the view the activity id, the success flag
 * and the server message whatever the outcome, and leave the decision to the view. The detail and
 * participant requests call onError on an unsuccessful response. Every network error is logged
 * with KLog and reported through the no-argument onError.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.BaomingBean;
import com.fendaria.sport.model.response.HuodongDetailBean;
import com.fendaria.sport.model.response.HuodongPeopleListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IHuodongView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class HuodongPresenter extends BasePresenter<IHuodongView> {
    private long lastTime;
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public HuodongPresenter(IHuodongView view) {
        super(view);
    }

    /**
     * 活动详情
     */
    public void getHuodongDetail(String actId, String userId, double lng, double lat) {
        // The whole response bean goes to the view on success, not just its responseObj.
        addSubscription(mApiService.getHuodongDetail(actId, userId, lng, lat), new DisposableObserver<HuodongDetailBean>() {
            @Override
            public void onNext(HuodongDetailBean huodongDetailBean) {
                try {

                    if (huodongDetailBean.isSuccess()) {
                        mView.onGetHuodongDetailSuccess(huodongDetailBean);
                    } else {
                        mView.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void NowBaoming(String activId, String userId) {
        // There is no success check here. The view receives isSuccess and the message, plus the
        // captured activId so it can match the result to its activity.
        addSubscription(mApiService.Nowbaoming(activId, userId), new DisposableObserver<BaomingBean>() {
            @Override
            public void onNext(BaomingBean mBaomingBean) {
                try {
                    mView.onBaomingSuccess(activId, mBaomingBean.isSuccess(), mBaomingBean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void CancelBaoming(String activId, String userId) {
        // Mirrors NowBaoming against the cancel endpoint, reporting through
        // onCancelBaomingSuccess.
        addSubscription(mApiService.Cancelbaoming(activId, userId), new DisposableObserver<BaomingBean>() {
            @Override
            public void onNext(BaomingBean mBaomingBean) {
                try {
                    mView.onCancelBaomingSuccess(activId, mBaomingBean.isSuccess(), mBaomingBean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取活动的参与人
     */
    public void getPeopleList(String actId) {
        // On an unsuccessful response the server message is toasted before onError is called.
        addSubscription(mApiService.getPeopleList(actId), new DisposableObserver<HuodongPeopleListBean>() {
            @Override
            public void onNext(HuodongPeopleListBean peopleListBean) {
                try {
                    if (peopleListBean.isSuccess()) {
                        mView.onGetpeopleListSuccess(peopleListBean);
                    } else {
                        UIUtils.showToast(peopleListBean.getMessage());
                        mView.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
