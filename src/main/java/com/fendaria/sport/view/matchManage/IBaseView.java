/*
 * Declares three argument-free load-more callbacks and one error callback that carries a message
 * string.
 */
package com.fendaria.sport.view.matchManage;

public interface IBaseView {

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreFail();

    void onError(String errormsg);
}
