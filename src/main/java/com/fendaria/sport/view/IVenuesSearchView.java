/*
 * Callbacks for a paged venue search view; a failed search hands back the whole VenuesShaixuanBean
 * rather than a message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesShaixuanBean;

import java.util.List;

public interface IVenuesSearchView {
    void onLoadMoreFail();
    void onLoadMoreComplete();
    void onLoadMoreEnd();
    void onGetVenuesSearchSuccess(List<VenuesShaixuanBean.ResponseObjBean> responseObjBeanList);
    void onError();
    void onGetVenuesSearchFailed(VenuesShaixuanBean beanResult);
}
