/*
 * Callbacks for a view that receives experience ticket data and a venue type category bean, with
 * failure and both error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesExperienceBean;
import com.fendaria.sport.model.response.VenuesTypeBean;

public interface IVenuesExperienceTicketView {
    void onGetVenuesOrderSuccess(VenuesExperienceBean venuesExperienceBean);
    void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean venuesType);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
