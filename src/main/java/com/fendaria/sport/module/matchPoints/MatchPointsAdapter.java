/*
 * Renders each MatchPointsEntity as one row of the points list, showing subject name with sign-up
 * and score points, the signed point change and the creation time.
 */
package com.fendaria.sport.module.matchPoints;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.MatchPointsEntity;

import java.util.List;

public class MatchPointsAdapter extends BaseQuickAdapter<MatchPointsEntity, BaseViewHolder> {

    public MatchPointsAdapter(List<MatchPointsEntity> data) {
        super(R.layout.item_match_points_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPointsEntity item) {
        helper.setText(R.id.tv_points_info, item.getSubject_name() + "：报名积分" + item.getJoin_point() + "分，" +
                "成绩积分" + item.getScore_point() + "分");
        // A value already containing a minus sign is shown as is, and anything else gets a plus
        // prefix, so "5" becomes "+5" and "-3" stays "-3"; getPoint() must not be null.
        helper.setText(R.id.tv_points, item.getPoint().contains("-") ? item.getPoint() : "+" + item.getPoint());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
