/*
 * Callbacks for a view that receives venue management statistics or an error message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesManageStatistics;

public interface IVenuesManageView {
    void onGetStatisticsDataSuccess(VenuesManageStatistics venuesManageStatistics);
    void onError(String msg);
}
