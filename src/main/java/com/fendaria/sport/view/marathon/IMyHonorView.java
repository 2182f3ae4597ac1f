/*
 * Delivers a list of the nested MyMarathonHonor.MarathonHonor type, not the outer type, or an
 * error.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MyMarathonHonor;

import java.util.List;

public interface IMyHonorView {
    void onGetMarathonHonorSuccess(List<MyMarathonHonor.MarathonHonor> marathonHonors);
    void onError();
}
