/*
 * Same shape as IMyPointsRuleView: three callbacks, none of which takes an argument.
 */
package com.fendaria.sport.view.mine;

public interface IMyPointsView {
    void onGetPointsListSuccess();
    void onFail();
    void onError();
}
