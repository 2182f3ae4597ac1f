/*
 * Binds the user's marathon rows with the medal image, match name, date range, a group label
 * chosen by match type and a state badge. Team matches, type "2", also show a completion text and
 * a progress bar filled from the completed goals.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;

/**
 * 我的马拉松列表adapter
 **/
public class MyMarathonAdapter extends BaseQuickAdapter<Marathon, BaseViewHolder> {
    public MyMarathonAdapter() {
        super(R.layout.my_marathon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Marathon item) {
        GlideUtils.loadImageViewRound(mContext, item.getMedalImgUrl(), ((ImageView) helper.getView(R.id.iv_thumb)), QMUIDisplayHelper.dp2px(mContext, 16), R.drawable.img_placeholder_90_90);
        helper.setText(R.id.tv_match_name, item.getMatchName());
        // Start and end times are joined with "-" and no reformatting.
        helper.setText(R.id.tv_match_date, item.getStartTime() + "-" + item.getEndTime());
        //处理group字段 1是组别就是name 个人组  2是goals是团队赛 距离

        if ("1".equals(item.getMatchType())) {
            // Type "1" shows the group name. Any other type shows the team goal followed by "km".
            helper.setText(R.id.tv_group_lable, "报名组别：");
            helper.setText(R.id.tv_match_group_name, item.getMatchGroupName());
        } else {
            helper.setText(R.id.tv_group_lable, "团队目标：");
            helper.setText(R.id.tv_match_group_name, item.getTeamGoals() + "km");

        }


        // Only states "1" to "3" set a badge. Other values do not set the background.
        if ("1".equals(item.getMatchState())) {
            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.my_marathon_status_1);
        } else if ("2".equals(item.getMatchState())) {
            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.my_marathon_status_2);
        } else if ("3".equals(item.getMatchState())) {
            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.my_marathon_status_3);
        }

        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        TextView tv_join_state = helper.getView(R.id.tv_join_state);
        // The completion text depends only on isMatchFinish, not on the progress values.
        if ("2".equals(item.getMatchType())) {//团队赛 显示 每人完成度
            if (item.isMatchFinish())
                helper.setText(R.id.tv_join_state, "已完成");
            else
                helper.setText(R.id.tv_join_state, "未完成");
            // The max is the team goal shifted two decimal places and truncated: "42.195" becomes
            // 4219.5, then 4219. Primary progress is forced to 0, so only the secondary track
            // shows completion. A null or non-numeric goal makes parseDouble throw.
            progressBar.setMax((int) BigDecimal.valueOf(Double.parseDouble(item.getTeamGoals())).movePointRight(2).doubleValue());
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(item.getCompletedGoalsInt());
            progressBar.setVisibility(View.VISIBLE);
            tv_join_state.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, rather than GONE, keeps the space so rows lay out alike whatever their
            // type.
            progressBar.setVisibility(View.INVISIBLE);
            tv_join_state.setVisibility(View.INVISIBLE);
        }

    }
}
