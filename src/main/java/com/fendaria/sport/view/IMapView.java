/*
 * Declares callbacks for map venue types, venue lists, search results and one venue detail, with a
 * single error path that carries a message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MapVenuesDetail;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;

public interface IMapView {
    void onError(String errorMsg);

    void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean result);

    /**
     * The plain list and the search results both arrive as VenuesShaixuanBean, so only the method
     * called separates them.
     */
    void onGetVenuesListSuccess(VenuesShaixuanBean result);

    void onGetVenuesListSearchSuccess(VenuesShaixuanBean result);

    void onGetVenuesDetailSuccess(MapVenuesDetail result);
}
