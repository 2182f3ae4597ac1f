/*
 * Declares a success callback that receives a BackPlayBean list and an argument-free error
 * callback.
 */
package com.fendaria.sport.view.media;

import com.fendaria.sport.model.response.media.BackPlayBean;

import java.util.List;

public interface IBackListView {

    void onGetBackListSuccess(List<BackPlayBean> list);

    void onError();
}
