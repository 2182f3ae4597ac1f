/*
 * Callbacks for a view that receives an experience-ticket order bean, with failure and both error
 * hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesExperienceTicketOrderBean;

public interface IVenuesExperienceTicketOrderView {
    void onGetVenuesExperienceTicketOrderSuccess(VenuesExperienceTicketOrderBean ticketOrderBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
