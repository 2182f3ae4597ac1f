/*
 * Callbacks for a view that receives a venue order list, with failure and both error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesOrderListBean;

public interface IVenuesOrderListView {
    void onGetVenuesOrderSuccess(VenuesOrderListBean venuesOrderListBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
