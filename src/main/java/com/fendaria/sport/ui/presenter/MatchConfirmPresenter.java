/*
 * Backs the confirmation step of joining a match: it loads the members to confirm, the item and
 * match detail and the insurance state, and it submits the join, buys insurance and removes
 * members. Each method sends one ApiService request through addSubscription and maps the answer
 * onto a view callback. The isAfterInsuranceResult flag of two loaders and the adapterPosition of
 * deleteMatchJoinMember are never sent to the server; they are carried through to the view
 * callback unchanged.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.ConfirmCommitBean;
import com.fendaria.sport.model.response.InsuranceBean;
import com.fendaria.sport.model.response.InsuranceConfirm;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchConfirmView;

import io.reactivex.observers.DisposableObserver;

public class MatchConfirmPresenter extends BasePresenter<IMatchConfirmView> {
    public MatchConfirmPresenter(IMatchConfirmView view) {
        super(view);
    }

    /**
     * isAfterInsuranceResult is only handed back to onGetMatchConfirmInfo, so the view gets back
     * the value its caller passed.
     */
    public void getCommitMatchMemberInfo(String partnerId, String itemId, String userId, boolean isAfterInsuranceResult) {
        addSubscription(mApiService.getCommitMatchMemberInfo(partnerId, itemId, userId), new DisposableObserver<MatchConfirmBean>() {
            @Override
            public void onNext(MatchConfirmBean matchConfirmBean) {
                if (matchConfirmBean.isSuccess()) {
                    mView.onGetMatchConfirmInfo(matchConfirmBean, isAfterInsuranceResult);
                } else {
                    mView.onError(matchConfirmBean.getMessage());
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

    public void commitMatchJoin(String partnerId, String itemId, String userId, String teamName, String extraInfo) {
        addSubscription(mApiService.commitMatchJoin(partnerId, itemId, userId, teamName, extraInfo), new DisposableObserver<ConfirmCommitBean>() {
            @Override
            public void onNext(ConfirmCommitBean commitBean) {
                // The commit result reaches the view without a success check; the view has to read
                // the outcome itself.
                mView.onConfrimCommitSuccess(commitBean);
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors here pass the exception's toString to the view rather than
                // calling the no-argument onError.
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * adapterPosition is passed through so the view can remove the matching row after a successful
     * delete.
     */
    public void deleteMatchJoinMember(String partnerId, String tbId, int adapterPosition) {
        addSubscription(mApiService.deleteMatchJoinMember(partnerId, tbId), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                // The server message is toasted for every answer, successful or not.
                UIUtils.showToast(commonBean.getMessage());
                if (commonBean.isSuccess()) {
                    mView.onDeleteSuccess(commonBean, adapterPosition);
                } else {
                    UIUtils.showToast(commonBean.getMessage());
                    mView.onError();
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

    public void getMatchItemData(String partnerId, String itemId) {
        addSubscription(mApiService.getMatchItemData(partnerId, itemId), new DisposableObserver<MatchItemDataBean>() {
            @Override
            public void onNext(MatchItemDataBean matchItemDataBean) {
                if (matchItemDataBean.isSuccess()) {
                    mView.onGetMatchItemInfoSuccess(matchItemDataBean);
                } else {
                    // A failed answer toasts the server message and then calls the no-argument
                    // onError.
                    UIUtils.showToast(matchItemDataBean.getMessage());
                    mView.onError();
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

    /**
     * numbers is sent to the server as a single string together with tbId.
     */
    public void buyInsurance4MatchJoin(String partnerId, String tbId, String numbers) {
        addSubscription(mApiService.buyInsurance4MatchJoin(partnerId, tbId, numbers), new DisposableObserver<InsuranceBean>() {
            @Override
            public void onNext(InsuranceBean insuranceBean) {
                if (insuranceBean.isSuccess()) {
                    mView.onGetInsuranceSuccess(insuranceBean);
                } else {
                    mView.onError(insuranceBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * As in getCommitMatchMemberInfo, the flag comes back untouched through
     * onGetMatchDetailSuccess.
     */
    public void getSaishiXiangqingInfo(String partnerId, String itemId, boolean isAfterInsuranceResult) {
        addSubscription(mApiService.getSaishiXiangqingInfo(partnerId, itemId), new DisposableObserver<MatchDetailInfoBean>() {
            @Override
            public void onNext(MatchDetailInfoBean matchDetailInfoBean) {
                if (matchDetailInfoBean.isSuccess()) {
                    mView.onGetMatchDetailSuccess(matchDetailInfoBean, isAfterInsuranceResult);
                } else {
                    UIUtils.showToast(matchDetailInfoBean.getMessage());
                    mView.onError();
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

    public void getInsuranceConfirm(String partnerId, String userId) {
        addSubscription(mApiService.getInsuranceConfirm(partnerId, userId), new DisposableObserver<BaseResponseBean<InsuranceConfirm>>() {
            @Override
            public void onNext(BaseResponseBean<InsuranceConfirm> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onGetInsuranceState(baseResponseBean.getResponseObj());
                } else {
                    mView.onError(baseResponseBean.getMessage());
                    // Following onError with a null state means onGetInsuranceState is called for
                    // every server answer, so it has to accept null.
                    mView.onGetInsuranceState(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error calls only onError with a fixed message, so
                // onGetInsuranceState is not called in that case.
                mView.onError("查询保险状态失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
