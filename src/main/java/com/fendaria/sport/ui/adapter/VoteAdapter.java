/*
 * Binds each voting activity to a card with a shadowed rounded container, cover image, view count,
 * title, pinned marker, countdown block and status badge. The voting state chooses the badge. The
 * countdown takes the item's remaining seconds and formats them with DateUtils into
 * comma-separated parts, which fill four two-digit fields.
 */
package com.fendaria.sport.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VoteBean;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<VoteBean.ResponseObjBean, BaseViewHolder> {


    public VoteAdapter(List<VoteBean.ResponseObjBean> data) {
        super(R.layout.vote_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteBean.ResponseObjBean item) {
        QMUILinearLayout qmll_root = (QMUILinearLayout) helper.getView(R.id.qmll_root);
        // A corner radius of 8dp and a shadow elevation of 2dp are converted to pixels for the
        // current screen; 0.3f is the shadow alpha.
        qmll_root.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 2), 0.3f);

        // The last argument is the placeholder image handed to GlideUtils.
        GlideUtils.loadImageView(mContext, item.getVoting_pic(), (ImageView) helper.getView(R.id.theme_img), R.mipmap.ic_queshengtu);
        helper.setText(R.id.tv_views, "浏览量：" + item.getVisit_num());
        if(!TextUtils.isEmpty(item.getCount_down_second())){
            helper.setVisible(R.id.ll_vote_last_time,true);
            // Integer.valueOf throws NumberFormatException if the seconds string is not a plain
            // integer, which aborts binding of this card.
            String distanceTimeFormat = DateUtils.getDistanceTimeFormat(Integer.valueOf(item.getCount_down_second()));
            if(!TextUtils.isEmpty(distanceTimeFormat)){
                String[] lastTimeArray = distanceTimeFormat.split(",");
                if (lastTimeArray != null) {
                    // Only a result with exactly four parts is used, read as day, hour, minute and
                    // second; any other shape leaves the four fields as they were. Parts one
                    // character long get a leading zero, so "3,12,5,40" shows 03, 12, 05 and 40.
                    if (lastTimeArray.length == 4) {
                        helper.setText(R.id.tv_last_day, lastTimeArray[0].length()<2?"0"+lastTimeArray[0]:lastTimeArray[0]);
                        helper.setText(R.id.tv_last_hour, lastTimeArray[1].length()<2?"0"+lastTimeArray[1]:lastTimeArray[1]);
                        helper.setText(R.id.tv_last_minute, lastTimeArray[2].length()<2?"0"+lastTimeArray[2]:lastTimeArray[2]);
                        helper.setText(R.id.tv_last_second, lastTimeArray[3].length()<2?"0"+lastTimeArray[3]:lastTimeArray[3]);
                    }
                }
            }
        }else{
            helper.setVisible(R.id.ll_vote_last_time,false);
        }

        helper.setText(R.id.tv_activity_title, item.getVoting_title());
        if (item.isTop()) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setVisible(R.id.iv_top, false);
        }
        // Switching on a String throws NullPointerException when the state is null. A value other
        // than "1", "2" or "3" changes neither the badge nor the view-count visibility, and only
        // states 1 and 2 rewrite the countdown hint.
        switch (item.getVoting_state()) {
            case "1":
                helper.setText(R.id.status, "即将开始");
                helper.setVisible(R.id.tv_views, false);
                helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_hd_vote_weikaishi);
                helper.setText(R.id.tv_vote_hint,"距离投票开始还有：");
                break;
            case "2":
                helper.setText(R.id.status, "进行中");
                helper.setVisible(R.id.tv_views, true);
                helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_hd_vote_baomingzhong);
                helper.setText(R.id.tv_vote_hint,"距离投票结束还有：");
                break;
            case "3":
                helper.setText(R.id.status, "已结束");
                helper.setVisible(R.id.tv_views, true);
                helper.getView(R.id.status).setBackgroundResource(R.drawable.shape_solid_status_end);
                break;
        }
    }
}
