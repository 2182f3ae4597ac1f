/*
 * Delivers marathon orders with a total page count, or an error.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MyMarathonOrder;

import java.util.List;

public interface IMyMarathonOrderView {
    void onGetMyMarathonOrderSuccess(List<MyMarathonOrder> myMarathonOrders, int totalPage);
    void onError();
}
