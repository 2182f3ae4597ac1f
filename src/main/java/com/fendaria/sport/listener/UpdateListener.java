/*
 * Callbacks to toggle a button along with match items, and to signal that loading finished.
 */
package com.fendaria.sport.listener;

import com.fendaria.sport.model.response.MatchItemBean;

import java.util.List;

public interface UpdateListener {

    void showButton(boolean b, List<MatchItemBean.ResponseObjBean> responseObjBeans);

    void loadFinish();

}
