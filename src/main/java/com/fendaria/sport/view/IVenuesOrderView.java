/*
 * Callbacks for a venue order view: order data and venue type, with a separate network timeout
 * hook beside the failure and error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesOrder;
import com.fendaria.sport.model.response.VenuesTypeBean;

public interface IVenuesOrderView {
    void onGetVenuesOrderSuccess(VenuesOrder venuesOrder);
    void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean venuesType);
    void onNetTimeout();
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
