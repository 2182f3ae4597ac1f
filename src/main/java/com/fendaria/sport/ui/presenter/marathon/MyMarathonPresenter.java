/*
 * Loads the user's match career summary and a paged list of their marathons for the my-marathon
 * view. Both methods split failures the same way: a response the server rejects calls onError,
 * while a request that fails in transport calls onFail. The view can therefore tell the two cases
 * apart.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.MyMarathon;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IMyMarathonView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MyMarathonPresenter extends BasePresenter<IMyMarathonView> {


    public MyMarathonPresenter(IMyMarathonView view) {
        super(view);
    }

    public void getMatchCareer(){
        // The career request takes no arguments, and a successful MyMarathon object goes to the
        // view unchanged.
        addSubscription(mApiService.getMatchCareer(), new DisposableObserver<BaseResponseBean<MyMarathon>>() {
            @Override
            public void onNext(BaseResponseBean<MyMarathon> myMarathonBaseResponseBean) {
                if (myMarathonBaseResponseBean.isSuccess()){
                    mView.onGetMatchCareerSuccess(myMarathonBaseResponseBean.getResponseObj());
                }else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取我的马拉松列表
     */
    public void getMyMarathonMatchList(int pageNum, int pageSize){
        // pageNum and pageSize go to the server unchanged. On success the page list and the
        // response's total count are passed to the view together.
        addSubscription(mApiService.getMyMarathonMatchList(pageNum, pageSize), new DisposableObserver<BaseResponseBean<List<Marathon>>>() {
            @Override
            public void onNext(BaseResponseBean<List<Marathon>> listBaseResponseBean) {
                if (listBaseResponseBean.isSuccess()){
                    mView.onGetMyMarathonMatchSuccess(listBaseResponseBean.getResponseObj(), listBaseResponseBean.getCount());
                }else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
