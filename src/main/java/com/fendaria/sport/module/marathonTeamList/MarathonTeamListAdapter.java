/*
 * Renders each MarathonTeamBean as a team card with a rounded avatar, name, captain, member count
 * against the limit and description. The card also has a join button whose look depends on
 * list-wide status strings and on the item's own joined flag. setJoinStatus changes those strings
 * for every row but triggers no redraw, so rows already on screen keep their old look until the
 * list is refreshed.
 */
package com.fendaria.sport.module.marathonTeamList;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class MarathonTeamListAdapter extends BaseQuickAdapter<MarathonTeamBean, BaseViewHolder> {
    /**
     * Compared only against "0"; a null value, as before setJoinStatus runs, counts as not "0".
     */
    private String joinStatus;
    private String havaPreTeam;

    public MarathonTeamListAdapter(List<MarathonTeamBean> mData) {
        super(R.layout.marathon_team_list_item, mData);
    }

    public void setJoinStatus(String joinStatus, String havaPreTeam) {
        this.joinStatus = joinStatus;
        this.havaPreTeam = havaPreTeam;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonTeamBean item) {
        // The corner radius is 8 dp converted to pixels for the current display.
        GlideUtils.loadImageViewRound(mContext, item.getTeamHeadUrl(), (ImageView) helper.getView(R.id.rv_match_img), QMUIDisplayHelper.dp2px(mContext, 8), R.drawable.img_team_item_photo);
        helper.setText(R.id.tv_team_name, item.getTeamName());
        helper.setText(R.id.tv_team_leader, "队长：" + item.getCaptainName());
        // For example, counts 3 and limitNum 10 give "队员：3/10人".
        helper.setText(R.id.tv_team_num, "队员：" + item.getCounts() + "/" + item.getLimitNum() + "人");
        helper.setText(R.id.tv_team_desc, item.getTeamDesc());

        // Checked in order: joinStatus "0" gives the active join button, and otherwise havaPreTeam
        // "1" gives it too. Otherwise an item whose isJoinTeam is "1" gets the signed-up style,
        // and any other item gets the grey background. Every branch sets background, text, colour
        // and icon visibility, because row holders are reused.
        if ("0".equals(joinStatus)) {
            helper.setBackgroundRes(R.id.ll_team_add, R.drawable.bg_marathon_team_add);
            helper.setText(R.id.tv_team_add_text, "加入团队");
            helper.setTextColor(R.id.tv_team_add_text, Color.WHITE);
            helper.setVisible(R.id.iv_team_add, true);
        } else {
            if ("1".equals(havaPreTeam)) {
                helper.setBackgroundRes(R.id.ll_team_add, R.drawable.bg_marathon_team_add);
                helper.setText(R.id.tv_team_add_text, "加入团队");
                helper.setTextColor(R.id.tv_team_add_text, Color.WHITE);
                helper.setVisible(R.id.iv_team_add, true);
            } else {
                // Example: joinStatus "1", havaPreTeam "0" and isJoinTeam "1" reach this branch,
                // so the row shows 我已报名 in 0xff4F3AF6 with the icon hidden.
                if ("1".equals(item.getIsJoinTeam())) {
                    helper.setBackgroundRes(R.id.ll_team_add, R.drawable.bg_marathon_team_added);
                    helper.setText(R.id.tv_team_add_text, "我已报名");
                    helper.setTextColor(R.id.tv_team_add_text, 0xff4F3AF6);
                    helper.setVisible(R.id.iv_team_add, false);
                } else {
                    helper.setBackgroundRes(R.id.ll_team_add, R.drawable.bg_marathon_team_add_gary);
                    helper.setText(R.id.tv_team_add_text, "加入团队");
                    helper.setTextColor(R.id.tv_team_add_text, Color.WHITE);
                    helper.setVisible(R.id.iv_team_add, true);
                }
            }
        }
    }
}
