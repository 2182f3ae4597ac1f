/*
 * Callbacks for a verify view that receives enter-ticket verification detail, a verify result, or
 * an error message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketVerifyDetailBean;

public interface IVerifyView {
    void onGetVerifyDetailSuccess(EnterTicketVerifyDetailBean enterTicketBean);
    void onVerifySuccess(CommonBean commonBean);
    void onError(String msg);
}
