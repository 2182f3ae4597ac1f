/*
 * Declares callbacks for orders: the order list, an order face image, cancellation, a venue order
 * detail and an entry ticket detail. Errors come with or without a message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;

import java.util.List;

public interface IMineOrdersView {
    void onGetOrdersDatas(List<MineOrdersBean.ResponseObjBean> datas);

    void onError(String errorMsg);

    void onBeforeLoading();

    void onAfterLoading();

    /**
     * Fetching the face image has its own pair of callbacks: onGetOrderFaceFailed takes nothing,
     * and onGetOrderFaceSuccess carries a FaceUrl.
     */
    void onGetOrderFaceFailed();

    void onGetOrderFaceSuccess(FaceUrl result);

    void onCancelOrder(BasicBean result);

    void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean result);

    void onGetEnterTicketDetailSuccess(EnterTicketDetailBean result);

    /**
     * This onError without a message is separate from onError(String), so an implementer must
     * handle both.
     */
    void onError();
}
