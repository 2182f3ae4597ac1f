/*
 * Declares callbacks for an entry ticket detail: the detail and hint beans, a refund result as
 * CommonBean, insurance availability and outcome as booleans, and the order face URL. Error, fail
 * and face failure are argument-free signals.
 */
package com.fendaria.sport.view.venues;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.FaceUrl;

public interface IEnterTicketDetailView {
    void onGetEnterTicketDetailSuccess(EnterTicketDetailBean ticketDetailBean);

    void onGetEnterTicketHintSuccess(EnterTicketHintBean hintBean);

    void onError();

    void onRefoundOrder(CommonBean commonBean);

    void onGetInsure(boolean isSuccess);

    void onFail();

    void onCanInsure(boolean isCan);

    void onGetOrderFaceSuccess(FaceUrl faceUrl);

    void onGetOrderFaceFailed();
}
