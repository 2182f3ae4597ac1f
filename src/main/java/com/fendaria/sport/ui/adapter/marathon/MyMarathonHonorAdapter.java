/*
 * Binds honor rows with a rounded medal image on a medal placeholder, the match name and, for type
 * "1" matches, the group name. The group name is blanked for type "2".
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonHonor;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 我的荣誉列表adapter
 **/
public class MyMarathonHonorAdapter extends BaseQuickAdapter<MyMarathonHonor.MarathonHonor, BaseViewHolder> {


    public MyMarathonHonorAdapter() {
        super(R.layout.my_marathon_honor_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyMarathonHonor.MarathonHonor item) {
        // Corners are rounded by 16dp, with a medal-specific placeholder rather than the generic
        // one.
        GlideUtils.loadImageViewRound(mContext, item.getMedalImg(), ((ImageView) helper.getView(R.id.riv_thumb)), QMUIDisplayHelper.dp2px(mContext, 16), R.drawable.bg_marathon_medal_plachholder);
        helper.setText(R.id.tv_match_name, item.getMatchName());
        //1是组别就是matchGroup 2不显示组别
        if ("1".equals(item.getMatchType())) {
            // Type "1" shows the group name and type "2" clears it. Any other type does not set
            // this field.
            helper.setText(R.id.tv_match_group_name, item.getMatchGroupName());
        } else if ("2".equals(item.getMatchType())) {
            helper.setText(R.id.tv_match_group_name, "");
        }
    }

}
