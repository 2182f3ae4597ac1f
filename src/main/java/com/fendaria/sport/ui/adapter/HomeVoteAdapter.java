/*
 * Binds recommended vote items to home_vote_item_layout cards: a rounded poster, title, view
 * count, start time and a state icon. The icon is picked from voting_state "1", "2" or "3". Any
 * other value, null included, leaves the icon view as it was, which in a recycled card is the
 * previous item's icon.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class HomeVoteAdapter extends BaseQuickAdapter<VoteRecommendBean.ResponseObjBean, BaseViewHolder> {

    public HomeVoteAdapter(List<VoteRecommendBean.ResponseObjBean> data) {
        super(R.layout.home_vote_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteRecommendBean.ResponseObjBean item) {
        // A null picture skips the load and shows the default poster.
        if (item.getVoting_pic() != null) {
            GlideUtils.loadImageViewRound(mContext, item.getVoting_pic(), helper.<ImageView>getView(R.id.vote_image), 6, R.drawable.ic_default_poster);
        } else {
            helper.setImageResource(R.id.vote_image, R.drawable.ic_default_poster);
        }
        helper.setText(R.id.vote_name, item.getVoting_title());
        // The count is appended to a fixed label. A null count is written as "null" by string
        // concatenation.
        helper.setText(R.id.vote_views, "浏览量：" + item.getVisit_num());
        // The begin time is shown as the raw string from the bean, with no formatting.
        helper.setText(R.id.vote_time, item.getVoting_begin_time());
        if ("1".equals(item.getVoting_state())) {
            GlideUtils.loadImageView(mContext, R.drawable.ic_jijiangkaishi, helper.<ImageView>getView(R.id.vote_image_state));
        } else if ("2".equals(item.getVoting_state())) {
            GlideUtils.loadImageView(mContext, R.drawable.ic_jinxingzhong_recommd_match, helper.<ImageView>getView(R.id.vote_image_state));
        } else if ("3".equals(item.getVoting_state())) {
            GlideUtils.loadImageView(mContext, R.drawable.ic_yijieshu_recommd_match, helper.<ImageView>getView(R.id.vote_image_state));
        }
    }
}
