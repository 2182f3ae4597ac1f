/*
 * Binds a recommended match card: rounded poster, name, place, start time and a state badge image
 * chosen from the overall match state.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class HomeMatchAdapter extends BaseQuickAdapter<MatchRecommendBean.ResponseObjBean, BaseViewHolder> {

    public HomeMatchAdapter(List<MatchRecommendBean.ResponseObjBean> data) {
        super(R.layout.home_match_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchRecommendBean.ResponseObjBean item) {
        // A null poster URL skips the load, so a recycled card keeps the previous poster instead
        // of the default.
        if (item.getTheme_img_url() != null){
            GlideUtils.loadImageViewRound(mContext,item.getTheme_img_url(), helper.getView(R.id.match_image),6, R.drawable.ic_default_poster);
        }

        helper.setText(R.id.match_name,item.getMatch_name());
        helper.setText(R.id.match_address,item.getMatch_place());
        helper.setText(R.id.match_time,item.getStart_time());
        // States "0" to "4" each map to one badge drawable; any other value, including null,
        // starts no load, so the badge left by a recycled holder stays.
        if ("0".equals(item.getTotal_match_state())){
            GlideUtils.loadImageView(mContext,R.drawable.ico_weikaishi, helper.getView(R.id.match_image_state));
        }else if ("1".equals(item.getTotal_match_state())) {
            GlideUtils.loadImageView(mContext,R.drawable.ic_baomingzhong, helper.getView(R.id.match_image_state));
        }else if ("2".equals(item.getTotal_match_state())){
            GlideUtils.loadImageView(mContext,R.drawable.ico_daikaisai, helper.getView(R.id.match_image_state));
        }else if ("3".equals(item.getTotal_match_state())){
            GlideUtils.loadImageView(mContext,R.drawable.ic_jinxingzhong_recommd_match, helper.getView(R.id.match_image_state));
        }else if ("4".equals(item.getTotal_match_state())) {
            GlideUtils.loadImageView(mContext,R.drawable.ic_yiwansai, helper.getView(R.id.match_image_state));
        }


    }
}
