/*
 * Renders the match category choices as a selectable list. Each row shows its classify_name and
 * marks the chosen entry with an icon and a different text colour. Selection lives in each bean's
 * selected flag, so a change only shows after the adapter rebinds the rows.
 */
package com.fendaria.sport.ui.adapter.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchCategoryBean;

import java.util.List;

public class MatchItemCategoryAdapter extends BaseQuickAdapter<MatchCategoryBean.ResponseObjBean, BaseViewHolder> {

    public MatchItemCategoryAdapter(List<MatchCategoryBean.ResponseObjBean> data) {
        super(R.layout.venues_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchCategoryBean.ResponseObjBean item) {
        // Both branches set the icon and the colour so a recycled row never keeps another item's
        // selected look. The colours are opaque ARGB ints.
        if (item.isSelected()) {
            helper.setVisible(R.id.iv_selected, true);
            helper.setTextColor(R.id.tv_venues_type, 0xFFFF0768);
        } else {
            helper.setVisible(R.id.iv_selected, false);
            helper.setTextColor(R.id.tv_venues_type, 0xFF333333);
        }
        helper.setText(R.id.tv_venues_type, item.getClassify_name());
    }
}
