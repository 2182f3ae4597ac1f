/*
 * Callbacks for a view that receives venue and category lists and an activity release result; its
 * single error callback always carries a message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.ReleaseActivityBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.List;

public interface IReleaseActivityView {

    void onGetVenuesListSuccess(List<VenuesShaixuanBean.ResponseObjBean> list);
    void onGetCategoryListSuccess(List<VenuesTypeBean.CategorydataBean.ResponseObjBean> list);
    void onReleaseActivitySuccess(ReleaseActivityBean releaseActivityBean);
    void onError(String msg);
}
