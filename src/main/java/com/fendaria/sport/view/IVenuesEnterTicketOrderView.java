/*
 * Callbacks for a view that receives an enter-ticket order bean, with failure and both error
 * hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesEnterTicketOrderBean;

public interface IVenuesEnterTicketOrderView {
    void onGetVenuesEnterTicketOrderSuccess(VenuesEnterTicketOrderBean ticketOrderBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
