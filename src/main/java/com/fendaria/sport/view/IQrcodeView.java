/*
 * Callbacks for a view that receives a QR code bean, with failure and error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.QrcodeBean;

public interface IQrcodeView {
    void onGetQrcodeSuccess(QrcodeBean qrcodeBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
