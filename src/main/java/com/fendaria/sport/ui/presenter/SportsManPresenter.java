/*
 * Presenter for a team's athletes. It loads the athlete list and checks a set of selected users,
 * both from parameter maps built by the caller, and reports to ISportsManView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISportsManView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class SportsManPresenter extends BasePresenter<ISportsManView>{

    public SportsManPresenter(ISportsManView view) {
        super(view);
    }

    public void  getTeamSportsManList(HashMap<String ,Object> map){
            // A null or unsuccessful reply shows a fixed load-failure toast and never reaches
            // setSportsManList. A transport error calls the view's onError().
            addSubscription(mApiService.getSportManList(map), new DisposableObserver<TeamPersonListBean>() {
                @Override
                public void onNext(TeamPersonListBean response) {
                    if(response!=null && response.isSuccess()){
                        mView.setSportsManList(response.getResponseObj());
                    }else{
                        UIUtils.showToast("加载数据失败");
                    }
                }
                @Override
                public void onError(Throwable e) {
                    mView.onError();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    public void checkUserInfo(HashMap<String ,Object> map ){
        // Every non-null reply, successful or not, goes to checkUserCallBack with its error code,
        // message and payload, so the view decides the outcome from the code. A null reply or a
        // transport error produces no callback at all.
        addSubscription(mApiService.checkSelectUsers(map), new DisposableObserver<TeamPersonListBean>() {

            @Override
            public void onNext(TeamPersonListBean response) {
                if(response != null ){
                    mView.checkUserCallBack( response.getErrCode(), response.getMessage(),response.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
