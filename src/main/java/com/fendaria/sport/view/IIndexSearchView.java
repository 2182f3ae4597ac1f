/*
 * Declares callbacks for a venue search that returns one VenuesBean, with three ways to report
 * failure.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VenuesBean;

public interface IIndexSearchView {
    void onGetVenuesSuccess(VenuesBean result);

    void onError(String errorMsg);

    void onGetDataFailed();

    /**
     * Failures can arrive as onError with a message, onError with no detail, or onGetDataFailed.
     */
    void onError();
}
