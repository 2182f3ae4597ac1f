/*
 * Binds a join record: state text, a state-dependent text colour, the amount with its currency
 * sign made half-width, and the record name. The join type is stored at construction and checked
 * per row, but neither branch changes the view.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;

import java.util.List;

public class MatchManageJoinAdapter extends BaseQuickAdapter<MatchManageRecordBean.ResponseObjBean, BaseViewHolder> {
    private String join_type;
    public MatchManageJoinAdapter(List<MatchManageRecordBean.ResponseObjBean> data,String join_type) {
        super(R.layout.match_manage_join_item, data);
        this.join_type = join_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchManageRecordBean.ResponseObjBean bean) {
        helper.setText(R.id.tv_join_state_text,bean.getJoin_state_text());
        // Only the state code "A4" gets the first colour; every other state, null included, gets
        // the second.
        if ("A4".equals(bean.getJoin_state())){
            helper.setTextColor(R.id.tv_join_state_text, 0xFFFF0768);
        }else {
            helper.setTextColor(R.id.tv_join_state_text, 0xFF333333);
        }
        // The full-width yen sign is replaced by the half-width sign, so one amount can show only
        // one form.
        helper.setText(R.id.tv_match_amount,bean.getMatch_amount().replace("￥","¥"));

        helper.setText(R.id.tv_record_name,bean.getRecord_name());
        if ("1".equals(join_type) || "2".equals(join_type)){

        }
        else if ("3".equals(join_type)){

        }
    }
}
