/*
 * Callbacks for a vote view told of success, failure or errors.
 */
package com.fendaria.sport.view;

public interface IVoteView {
    void onGetVoteSuccess();
    void onGetDataFailed();
    void onError(String msg);
    void onError();
}
