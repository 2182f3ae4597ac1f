/*
 * Callbacks for a view that receives an enter-ticket bean, with failure and both error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesEnterTicketBean;

public interface IVenuesEnterTicketView {
    void onGetVenuesEnterTicketSuccess(VenuesEnterTicketBean ticketBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
