/*
 * Extends IBaseView, so implementers must also provide its load-more and error callbacks. It adds
 * two list deliveries, one of item responses and one of join record responses.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;

import java.util.List;

public interface IMatchManageSingleStatisTemplateView extends IBaseView {

    void onMatchManageItemList(List<MatchManageItemBean.MatchManageItemResponseBean> itemResponseBeanList);

    void onLoadMatchManageJoinRecordList( List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> recordBeanList);

}
