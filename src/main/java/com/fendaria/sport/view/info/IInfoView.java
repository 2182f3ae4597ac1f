/*
 * Delivers an info list with its total page count and the category tabs, or reports failure or
 * error.
 */
package com.fendaria.sport.view.info;

import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.InfoListBean;

import java.util.List;

public interface IInfoView {

    void onGetInfoListSuccess( List<InfoListBean> infoListBeans, int totalPages);

    void onGetInfoTabListSuccess(List<CategoryBean> tabBeans);
    void onFailed(boolean isRefresh);

    /**
     * Unlike IInfoDetailView, this error callback also carries isRefresh.
     */
    void onError(boolean isRefresh);

}
