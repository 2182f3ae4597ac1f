/*
 * Declares argument-free success, fail and error callbacks, so no data is passed.
 */
package com.fendaria.sport.view.mine;

public interface IMyPointsRuleView {
    void onGetPointsRuleSuccess();
    void onFail();
    void onError();
}
