/*
 * Declares callbacks for a collection list, with loading hooks and an error that carries a
 * message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineCollectionBean;

import java.util.List;

public interface IMineCollectionView {
    /**
     * Receives nested ResponseObjBean items rather than the outer MineCollectionBean.
     */
    void onGetCollectionDatas(List<MineCollectionBean.ResponseObjBean> datas);

    void onError(String errorMsg);

    void onBeforeLoading();

    void onAfterLoading();
}
