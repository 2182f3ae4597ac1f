/*
 * Mirrors IMatchManageSingleStatisTemplateView method for method. It extends IBaseView for the
 * load-more and error callbacks and adds deliveries of the item list and the join record list.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;

import java.util.List;

public interface IMatchManageTeamStatisTemplateView extends IBaseView {

    void onMatchManageItemList(List<MatchManageItemBean.MatchManageItemResponseBean> itemResponseBeanList);

    void onLoadMatchManageJoinRecordList( List<MatchManageJoinRecordBean.MatchManageJoinRecordResposeBean> recordBeanList);
}
