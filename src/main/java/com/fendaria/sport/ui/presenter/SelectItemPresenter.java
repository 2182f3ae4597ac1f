/*
 * Presenter for choosing the match items to enter. It loads a match's categories, checks whether
 * chosen contacts may sign up for an item, checks that contacts fit a team type, and submits
 * entries for several items at once. Each method is one independent request whose observer hands a
 * successful reply to an ISelectItemView callback and shows most failures as toasts. The methods
 * keep no shared state, so the screen decides the order of the calls.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISelectItemView;

import io.reactivex.observers.DisposableObserver;

public class SelectItemPresenter extends BasePresenter<ISelectItemView> {

    public SelectItemPresenter(ISelectItemView view) {
        super(view);
    }

    //获取赛事项目列表
    public void getSptMatchCategory(String match_id) {
        // A rejected reply only toasts its server message. A transport error calls the view's
        // error() with no detail.
        addSubscription(mApiService.getSptMatchCategoryHasItem(match_id), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean response) {
                if (response.isSuccess()) {
                    mView.onGetMatchCategorySuccess(response);
                } else {
                    UIUtils.showToast(response.getMessage());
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

    //判断是否可以报名该项目
    public void vertifyMatchSignState(String match_id, String item_id, String contact_ids) {
        addSubscription(mApiService.vertifyMatchSignState(match_id, item_id, contact_ids), new DisposableObserver<MatchSignStateBean>() {
            @Override
            public void onNext(MatchSignStateBean response) {
                // The reply is passed on without an isSuccess() check, so the view decides from
                // the bean whether signing up is allowed.
                mView.onVerifyMatchSignState(response);

            }

            @Override
            public void onError(Throwable e) {
                // The toast shows the throwable's own message, which Java allows to be null for
                // some exceptions.
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //判断所选联系人是否符合团队要求
    public void checkHasThisTypeTeam(String selectContact, String selectType) {
        // Handles the reply like getSptMatchCategory, except that transport errors are toasted
        // rather than sent to the view.
        addSubscription(mApiService.checkHasThisTypeTeam(selectContact, selectType), new DisposableObserver<CheckTeamBean>() {
            @Override
            public void onNext(CheckTeamBean response) {
                if (response.isSuccess()) {
                    mView.onCheckTeamSuccess(response);
                } else {
                    UIUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //报名多个项目
    public void addJoinForMutiItem(String match_id, String item_ids) {
        // item_ids travels as one string, so several items go in a single request. Errors are
        // toasted with e.toString(), which includes the exception class name as well as its
        // message.
        addSubscription(mApiService.addJoinForMutiItem(match_id, item_ids), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean response) {
                if (response.isSuccess()) {
                    mView.onAddJoinForMutiItemSuccess(response);
                } else {
                    UIUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
