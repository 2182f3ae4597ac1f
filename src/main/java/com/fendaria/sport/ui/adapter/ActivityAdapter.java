/*
 * BaseQuickAdapter inflates item_join_activities_layout for each row and calls convert with that
 * position's bean. convert fills the image, title, count and a state label with a matching
 * background.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * Rows of the sign-up activity list (报名活动): theme picture, title, number signed up and the
 * activity's state ("0" not started, "1" signing up, "2" ended). Taps are the screen's item
 * click listener.
 */
public class ActivityAdapter extends BaseQuickAdapter<JoinActivitiesListBean.ResponseObjBean, BaseViewHolder> {

    public ActivityAdapter(List<JoinActivitiesListBean.ResponseObjBean> data) {
        // The given list is the row data, one row per element.
        super(R.layout.item_join_activities_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinActivitiesListBean.ResponseObjBean item) {
        // Loads the theme image into theme_img through GlideUtils, passing ic_queshengrect as the
        // drawable argument.
        GlideUtils.loadImageViewWithoutCache(mContext, item.getTheme_img_url(), (ImageView) helper.getView(R.id.theme_img), R.drawable.ic_queshengrect);
        helper.setText(R.id.activity_title, item.getSyn_activity_title());
        helper.setText(R.id.join_num, item.getJoin_num());
        // Calling equals on the literal keeps a null state from throwing. A null state, or any
        // value other than 0, 1 or 2, matches no branch and leaves the status view's text and
        // background unchanged.
        if ("0".equals(item.getSyn_activity_state())) {
            helper.setText(R.id.status, "未开始");
            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_weikaishi);
        } else if ("1".equals(item.getSyn_activity_state())) {
            helper.setText(R.id.status, "报名中");
            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_baomingzhong);
        } else if ("2".equals(item.getSyn_activity_state())) {
            helper.setText(R.id.status, "已结束");
            helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_yikaisai);
        }
    }
}
