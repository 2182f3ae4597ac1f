/*
 * Delivers a marathon list with its total page count, or an error.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.Marathon;

import java.util.List;

public interface IMarathonListView {
    void onGetMarathonListSuccess(List<Marathon> marathons, int totalPages);
    void onError();
}
