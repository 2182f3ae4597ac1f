/*
 * Callbacks the presenter uses to report request results to the screen.
 */
package com.fendaria.sport.module.LoggotAccount.Authencation;

public interface IAuthencationView {
    void onError();
    void onGetVcodeSuccess(Object object);
    void onGetAccountLoggotSuccess(boolean isSuccess, String code);
}
