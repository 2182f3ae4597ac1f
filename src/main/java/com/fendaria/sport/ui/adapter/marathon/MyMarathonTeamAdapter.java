/*
 * Binds one marathon team per list row from the MyMarathonTeam passed to convert. Each row shows
 * the team name, a rounded head image, the captain name, the member count against the limit, the
 * founding day, and a status badge picked from the team-state code. The row layout is
 * my_marathon_team_item.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonTeam;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MyMarathonTeamAdapter extends BaseQuickAdapter<MyMarathonTeam, BaseViewHolder> {
    public MyMarathonTeamAdapter() {
        super(R.layout.my_marathon_team_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMarathonTeam item) {
        helper.setText(R.id.tv_team_name, item.getTeamName());
        GlideUtils.loadImageViewRound(mContext, item.getTeamHeadUrl(),
                (ImageView) helper.getView(R.id.iv_theme_img_url), QMUIDisplayHelper.dp2px
                        (mContext, 16), R.drawable.img_placeholder_90_90);
        helper.setText(R.id.tv_team_leader_name, item.getCaptainName());
        // The count reads as current/limit followed by 人. For example, counts 5 and limit 10 give
        // "5/10人".
        helper.setText(R.id.tv_team_num, item.getCounts() + "/" +
                item.getLimitNum() + "人");
        // Keeps only the text before the first space, so a value "A B" becomes "A成立". A value with
        // no space is kept whole.
        String createdTime = item.getCreateTime().split(" ")[0] + "成立";
        helper.setText(R.id.tv_team_created_time, createdTime);
        // Codes "9", "1", "2" and "3" each choose a badge drawable. Any other code leaves the
        // team_state image as it was.
        if ("9".equals(item.getTeamState())) {
            helper.setImageResource(R.id.team_state, R.drawable.img_weiwancheng);
        } else if ("1".equals(item.getTeamState())) {
            helper.setImageResource(R.id.team_state, R.drawable.img_daishangjia);
        } else if ("2".equals(item.getTeamState())) {
            helper.setImageResource(R.id.team_state, R.drawable.img_yishangjia);
        } else if ("3".equals(item.getTeamState())) {
            helper.setImageResource(R.id.team_state, R.drawable.img_yixiajia);
        }
    }
}
