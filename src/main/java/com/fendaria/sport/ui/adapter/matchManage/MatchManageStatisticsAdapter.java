/*
 * Binds one statistics row per match item, showing sign-up and cancel counts with a fixed suffix
 * and hiding the divider under the last row.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchItemBean;

import java.util.List;

public class MatchManageStatisticsAdapter extends BaseQuickAdapter<MatchItemBean.ResponseObjBean, BaseViewHolder> {
    public MatchManageStatisticsAdapter(List<MatchItemBean.ResponseObjBean> data) {
        super(R.layout.match_manage_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItemBean.ResponseObjBean bean) {
        // With three items, only position 2 hides its divider. INVISIBLE keeps the row height the
        // same as the other rows.
        if (helper.getAdapterPosition() == mData.size() - 1){
            helper.getView(R.id.v_divider).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_match_item_name,bean.getMatch_item_name());
        helper.setText(R.id.tv_match_sign_num,bean.getMatch_sign_num()+"人");
        helper.setText(R.id.tv_match_cancel_num,bean.getMatch_cancel_num()+"人");
    }
}
