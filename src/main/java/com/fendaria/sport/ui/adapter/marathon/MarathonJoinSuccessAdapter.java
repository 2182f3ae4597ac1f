/*
 * Binds each goods entry of a marathon join detail to a row with a rounded thumbnail and the goods
 * name. An adapter-wide match status, set through the setter, decides on every row whether the
 * iv_match_state image is shown; only the value "3" shows it.
 */
package com.fendaria.sport.ui.adapter.marathon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonJoinDetail;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MarathonJoinSuccessAdapter extends BaseQuickAdapter<MarathonJoinDetail.GoodsListBean, BaseViewHolder> {
    /**
     * One value shared by all rows. Null or any value other than "3" hides iv_match_state, and a
     * new value reaches only rows bound after it is set.
     */
    private String matchStatus;//比赛状态


    public MarathonJoinSuccessAdapter() {
        super(R.layout.marathon_join_success_good_item);

    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonJoinDetail.GoodsListBean item) {

        GlideUtils.loadImageViewRound(mContext,item.getGoodsImg(),helper.getView(R.id.iv_thumb), QMUIDisplayHelper.dp2px(mContext,16),R.drawable.img_placeholder_90_90);
        helper.setText(R.id.tv_good_name,item.getGoodsName());

        // Both branches set visibility explicitly because a recycled row view keeps whatever
        // visibility its previous item left.
        if ("3".equals(matchStatus)){
            helper.setVisible(R.id.iv_match_state,true);
        }else {
            helper.setVisible(R.id.iv_match_state,false);
        }


    }
}
