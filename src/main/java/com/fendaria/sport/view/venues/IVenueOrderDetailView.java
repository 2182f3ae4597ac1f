/*
 * Declares callbacks for a venue order detail: the detail bean, other venue info, a refund
 * CommonBean, and insurance availability and outcome as booleans. Data failure and error are
 * argument-free signals.
 */
package com.fendaria.sport.view.venues;

import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;

public interface IVenueOrderDetailView {

    void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean orderDetailBean);

    void onGetDataFailed();

    void onError();

    void onGetVenueOtherInfoSuccess(VenueOtherInfoBean otherInfoBean);

    void onRefoundOrder(CommonBean commonBean);

    void onCanInsure(boolean isCanInsure);

    void onGetInsure(boolean isSuccess);

}
