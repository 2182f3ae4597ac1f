/*
 * Callbacks for a view that receives first-level sport types, with failure and error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesSportType;

import java.util.List;

public interface IVenuesSportTypeView {
    void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> list);
    void onGetDataFailed();
    void onError();
}
