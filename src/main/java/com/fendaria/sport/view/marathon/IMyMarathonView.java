/*
 * Reports a match career summary and a marathon match list with a count, plus separate failure and
 * error callbacks.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.MyMarathon;

import java.util.List;

public interface IMyMarathonView {
    void onGetMatchCareerSuccess(MyMarathon myMarathon);
    /**
     * The count here is named total, not totalPage as in the sibling interfaces.
     */
    void onGetMyMarathonMatchSuccess(List<Marathon> marathonList, int total);
    void onFail();
    void onError();
}
