/*
 * Callbacks for a view that receives venue check records, with failure and both error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CheckRecordBean;

public interface IVenuesCheckRecordView {
    void onGetVenuesCheckRecordSuccess(CheckRecordBean checkRecordBean);
    void onGetDataFailed();
    void onError();
    void onError(String msg);
}
