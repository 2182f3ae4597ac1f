/*
 * Fetches a team marathon's detail from the marathon API service, using the logged-in or anonymous
 * endpoint depending on which method is called, and reports the result to the view. Both requests
 * go through addSubscription with the same observer logic.
 */
package com.fendaria.sport.module.marathonMatchTeamDetail;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

public class MarathonMatchTeamDetailPresenter extends BasePresenter<IMarathonMatchTeamDetailView> {

  public MarathonMatchTeamDetailPresenter(IMarathonMatchTeamDetailView iMarathonDetailView) {
    super(iMarathonDetailView);
  }

  /**
   * Used when the user is logged in.
   */
  public void getMarathonDetail(String matchId) {
    // 登录后的赛事详情
    addSubscription(mMarathonApiService.getLoginTeamMarathonMatchDetail(matchId),
      new DisposableObserver<BaseResponseBean<MarathonDetail>>() {
        @Override
        public void onNext(BaseResponseBean<MarathonDetail> bsNodeResultBean) {
          // A response marked unsuccessful shows its server message as a toast and then reports
          // onError. A transport error reports onError with no toast.
          if (bsNodeResultBean.isSuccess()) {
            mView.onGetMarathonDetailSuccess(bsNodeResultBean.getResponseObj());
          } else {
            UIUtils.showToast(bsNodeResultBean.getMessage());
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
   * Used for anonymous users; mirrors getMarathonDetail except for the endpoint.
   */
  public void getMarathonMatchDetail(String matchId) {
    // 未登录的赛事详情
    addSubscription(mMarathonApiService.getNoLoginTeamMarathonMatchDetail(matchId),
      new DisposableObserver<BaseResponseBean<MarathonDetail>>() {
        @Override
        public void onNext(BaseResponseBean<MarathonDetail> bsNodeResultBean) {
          if (bsNodeResultBean.isSuccess()) {
            mView.onGetMarathonDetailSuccess(bsNodeResultBean.getResponseObj());
          } else {
            UIUtils.showToast(bsNodeResultBean.getMessage());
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
}
