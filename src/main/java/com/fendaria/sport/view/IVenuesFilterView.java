/*
 * Callbacks for a venue filter view: filtered venues with a total count, first-level sport types,
 * and hot second-level sport types, or a bare error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;

import java.util.List;

public interface IVenuesFilterView {
    void onGetVenuesFilterResultSuccess(List<VenuesShaixuanBean.ResponseObjBean> list, int total);
    void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> list);
    void onGetSptSportTypeHotListSuccess(List<VenuesSportType.SecondSportType> list);
    void onError();
}
