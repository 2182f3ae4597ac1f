/*
 * Declares the version-check callbacks: success delivers a VersionUpdateBean, and failure arrives
 * with no detail.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VersionUpdateBean;

public interface ICheckVersionView {
    /*
    * 获取Android版本信息成功
    * */
    void onGetVersionSuccess(VersionUpdateBean result);

    void onError();
}
