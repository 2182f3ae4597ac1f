/*
 * Callbacks for a venue list view: venues with a total, sport types, categories and a paged
 * Huodong list, with load-more, loading and error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface IVenuesListView {
    void onGetVenuesListSuccess(List<VenuesShaixuanBean.ResponseObjBean> list, int total);
    void onGetSptSportTypeListSuccess(List<VenuesSportType.FirstSportType> list);
    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type.
     */
    void onGetCategoryListSuccess(ArrayList<VenuesTypeBean.CategorydataBean.ResponseObjBean> datas);
    void onGetHuodongListSuccess(boolean isLoadMore, List<HomeHuodongBean.ResponseObjBean> huodongList);
    void onGetDataFailed();
    void onError();
    void onLoadMoreComplete();
    void onLoadMoreFail();
    void onLoadMoreEnd();
    void onBeforeLoading();
    void onAfterLoading();
}
