/*
 * Fetches the sport categories that have items for one match so the user can pick which sport to
 * enter: getSptMatchCategory sends matchId to mApiService and reports the outcome to the
 * IMyMatchSelectItemView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchSelectItemView;

import io.reactivex.observers.DisposableObserver;

public class MyMatchSelectItemPresenter extends BasePresenter<IMyMatchSelectItemView>{

    public MyMatchSelectItemPresenter(IMyMatchSelectItemView view){
        super(view);
    }

    /**
     * 获取运动类型列表，供用户选择其中参加哪项运动
     * @param matchId
     */
    public void getSptMatchCategory(String matchId ){
        addSubscription(mApiService.getSptMatchCategoryHasItem(matchId), new DisposableObserver<MatchCategoryBean>() {

            @Override
            public void onNext(MatchCategoryBean bean) {
                if (bean.isSuccess()){
                    mView.onGetMatchCategorySuccess(bean);
                }else {
                    // A response whose isSuccess is false is not passed to the view. Its message
                    // is shown directly as a toast, so the view hears only of transport failures,
                    // through error().
                    UIUtils.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
