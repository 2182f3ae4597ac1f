/*
 * Callbacks for a view told of a successful PV/UV post through a BasicBean.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.BasicBean;

public interface IViewerView {
    void onPostPvUvSuccess(BasicBean basicBean);
}
