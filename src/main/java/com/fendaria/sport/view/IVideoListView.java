/*
 * Callbacks for a video list view: videos with a total, video categories, and an error flagged
 * with isLoadmore.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoCategoryBean;

import java.util.List;

public interface IVideoListView {
    void onGetVideoListSuccess(List<VideoBean> videoBeans, int total);
    void onGetVideoCategorySuccess(List<VideoCategoryBean> videoCategoryBeans);

    void onError(boolean isLoadmore);
}
