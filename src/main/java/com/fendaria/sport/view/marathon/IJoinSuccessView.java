/*
 * Reports a marathon join detail and the outcome of a match interval check, with two separate
 * error paths.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MarathonJoinDetail;

public interface IJoinSuccessView {
    void onGetMarathonJoinDetailSuccess(MarathonJoinDetail obj);
    /**
     * The interval check result arrives untyped as Object.
     */
    void onCheckIsInMarathonMatchInterval(Object obj);
    void onActionError();
    void onError();
}
