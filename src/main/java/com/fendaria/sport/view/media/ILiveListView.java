package com.fendaria.sport.view.media;

import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.LiveListBean;

import java.util.List;

public interface ILiveListView {
    void onError(boolean isRefresh);
    void onFailed(boolean isRefresh);
    /**
     * totalPage comes with the list, with the page, state and category it was asked for. Both
     * failure callbacks also receive isRefresh.
     */
    void onGetLiveListSuccess(List<LiveListBean> liveListBeans, int totalPage, int page, String liveState, String classifyId);
    void onGetLiveTabListSuccess(List<CategoryBean> categoryBeans);
}
