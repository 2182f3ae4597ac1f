/*
 * Declares callbacks for a filtered venue list on the map, or an error message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesShaixuanBean;

public interface IMapVenuesView {
    void onError(String errorMsg);

    void onGetVenuesListSuccess(VenuesShaixuanBean result);
}
