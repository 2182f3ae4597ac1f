/*
 * Binds a selectable list of state titles, where each bean's selected flag drives a check icon and
 * the title colour. Selection is read from the bean itself, so the caller changes the flag and
 * rebinds to move the highlight.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.matchManage.MatchManageStateBean;

import java.util.List;

public class MatchManageJoinStateAdapter extends BaseQuickAdapter<MatchManageStateBean, BaseViewHolder>  {

    public MatchManageJoinStateAdapter(List<MatchManageStateBean> data) {
        super(R.layout.venues_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchManageStateBean bean) {
        // Both branches set the icon and the colour, so a recycled row never keeps the look of a
        // previous one.
        if (bean.isSelected()){
            helper.setVisible(R.id.iv_selected,true);
            helper.setTextColor(R.id.tv_venues_type, 0xFFFF0768);
        }else {
            // Hidden this way, the icon still takes up its space and the title does not shift.
            helper.setVisible(R.id.iv_selected,false);
            helper.setTextColor(R.id.tv_venues_type, 0xFF333333);
        }
        helper.setText(R.id.tv_venues_type,bean.getTitle());
    }
}
