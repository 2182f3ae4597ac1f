/*
 * Declares callbacks for the match confirmation steps: insurance data and its state, the
 * confirm-and-commit result, the match and item details, and deletions. Errors come with or
 * without a message. Two of the detail callbacks carry an isCommit flag, so the same data can
 * arrive in two different situations.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.ConfirmCommitBean;
import com.fendaria.sport.model.response.InsuranceBean;
import com.fendaria.sport.model.response.InsuranceConfirm;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemDataBean;

public interface IMatchConfirmView {
    void onGetInsuranceSuccess(InsuranceBean result);

    void onError();

    /**
     * The message parameter is named stringResponse but is handled like any other error message.
     */
    void onError(String stringResponse);

    void onGetInsuranceState(InsuranceConfirm info);

    void onConfrimCommitSuccess(ConfirmCommitBean result);

    /**
     * isCommit travels with the confirmation info, so one callback serves both cases that the flag
     * marks.
     */
    void onGetMatchConfirmInfo(MatchConfirmBean info, boolean isCommit);

    void onGetMatchItemInfoSuccess(MatchItemDataBean responseObjBean);

    /**
     * Carries the same isCommit flag as onGetMatchConfirmInfo, but takes the whole
     * MatchDetailInfoBean.
     */
    void onGetMatchDetailSuccess(MatchDetailInfoBean info, boolean isCommit);

    /**
     * 删除子项目和删除队员请求成功
     *
     * @param result
     * @param state
     */
    void onDeleteSuccess(CommonBean result, int state);
}
