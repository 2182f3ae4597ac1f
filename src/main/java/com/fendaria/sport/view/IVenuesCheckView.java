/*
 * Callbacks for a venue check view that gets verification details and a verify result, or an error
 * message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesVerifyBean;

public interface IVenuesCheckView {
    void onGetVenuesCheckSuccess(VenuesVerifyBean venuesVerifyBean);
    void onVerifySuccess(CommonBean commonBean);
    void onError(String msg);
}
