/*
 * Delivers a marathon's detail, or reports an error.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MarathonDetail;

public interface IMarathonDetailView {
    void onGetMarathonDetailSuccess(MarathonDetail marathonDetail);
    void onError();
}
