/*
 * Delivers the sport type list, or signals a data failure or an error on separate callbacks.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.response.SportType;

import java.util.List;

public interface ISportTypeView {

    void onGetSportTypeSuccess(List<SportType> types);

    void onGetDataFailed();

    void onError();
}
