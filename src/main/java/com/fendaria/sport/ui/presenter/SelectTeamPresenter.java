/*
 * Presenter that loads one page of the teams a user can sign up with and hands the list to
 * ISelectTeamView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISelectTeamView;

import io.reactivex.observers.DisposableObserver;

public class SelectTeamPresenter extends BasePresenter<ISelectTeamView> {

    public SelectTeamPresenter(ISelectTeamView view) {
        super(view);
    }

    public void getTeamList(String user_id , int page_offset , int limit ){
        // page_offset and limit are forwarded unchanged, so paging arithmetic is left to the
        // caller. A null or unsuccessful reply shows a fixed failure toast and setTeamList is not
        // called. A transport error calls the view's onError().
        addSubscription(mApiService.getSignTeamList( user_id ,  page_offset , limit ), new DisposableObserver<MyTeamListBean>() {
            @Override
            public void onNext(MyTeamListBean response) {
                if(response!=null && response.isSuccess()){
                    mView.setTeamList(response.getResponseObj());
                }else{
                    UIUtils.showToast("获取列表数据失败");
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
}
