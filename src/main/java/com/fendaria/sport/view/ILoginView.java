/*
 * Declares the login callbacks: a login result, a result for the login code request, and one
 * shared failure with no detail.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.LoginCodeResponseBean;
import com.fendaria.sport.model.response.LoginResponseBean;

public interface ILoginView {
    /*
    * 登录成功
    * */
    void onLoginSuccess(LoginResponseBean result);

    /**
     * The same argument-free onError serves both the login request and the code request, so it
     * cannot say which one failed.
     */
    void onError();

    /*
    * 获取登录验证码
    * */
    void onLoginCodeSuccess(LoginCodeResponseBean result);

}
