/*
 * Reports a marathon order detail, the user's address and a confirmed receipt, with one shared
 * error callback.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MarathonOrderDetail;
import com.fendaria.sport.model.response.marathon.MarathonUser;

public interface IMarathonOrderDetailView {
    void onGetMarathonUserAddress(MarathonUser user);
    void onGetMarathonOrderDetailSuccess(MarathonOrderDetail orderDetail);
    void onConfirmReceiveSuccess();
    void onError();
}
