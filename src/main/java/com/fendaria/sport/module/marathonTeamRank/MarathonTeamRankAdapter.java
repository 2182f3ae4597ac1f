/*
 * Binds marathon ranking rows into a RecyclerView and picks one of two layouts from each item's
 * type. Type 0 renders one member's rank, name and mileage. Every other type renders a team's
 * rank, avatar, member count, mileage and completion ring. Both branches parse the item's ranking
 * string as an integer and treat ranks 1 to 3 differently from the rest.
 */
package com.fendaria.sport.module.marathonTeamRank;

import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankBean;
import com.fendaria.sport.ui.view.CircleProgressView;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class MarathonTeamRankAdapter extends BaseMultiItemQuickAdapter<MarathonTeamRankBean, BaseViewHolder> {

    public MarathonTeamRankAdapter(List<MarathonTeamRankBean> data) {
        super(data);
        // These integers must match what item.getItemType() returns; convert switches on the same
        // 0 and sends every other value, not only 1, to the team layout.
        addItemType(0, R.layout.marathon_team_rank_single_item);//成员
        addItemType(1,R.layout.marathon_team_rank_team_item);//团队
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonTeamRankBean item) {
        // The Oswald face is applied only in the member branch, to the rank and mileage text.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Medium.ttf");
        // Ranking arrives as a string, and parseInt throws NumberFormatException on empty or
        // non-numeric text, so every bean bound here needs a whole-number ranking.
        int ranking = Integer.parseInt(item.getRanking());

        switch (item.getItemType()) {
            //成员
            case 0:
                // Ranks 1 to 3 show a badge drawable with the text cleared; other ranks show the
                // number and reset the background to 0, so a recycled view that held a badge
                // doesn't keep it.
                if (ranking == 1) {
                    helper.setText(R.id.tv_rank, "");
                    helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_tean_rank_1);
                } else if (ranking == 2) {
                    helper.setText(R.id.tv_rank, "");
                    helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_tean_rank_2);
                } else if (ranking == 3) {
                    helper.setText(R.id.tv_rank, "");
                    helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_tean_rank_3);
                } else {
                    helper.setText(R.id.tv_rank, item.getRanking());
                    helper.setBackgroundRes(R.id.tv_rank,0 );

                }
                helper.setText(R.id.tv_name, item.getMemberName());
                // When TextUtil.isEmpty reports the mileage empty the row shows "0km"; otherwise
                // "12.5" shows as "12.5km".
                String  text = "0km";
                if (!TextUtil.isEmpty(item.getMemberMileage()))
                    text = item.getMemberMileage() + "km";
                helper.setText(R.id.tv_total, text);
                helper.setTypeface(R.id.tv_rank, tf);
                helper.setTypeface(R.id.tv_total, tf);
                break;
            //团队
            default:
                // Team rows keep the rank as text and only recolor it, with one color each for
                // ranks 1, 2 and 3 and a fourth for every other rank; setting it on every bind
                // clears the color left by a recycled row.
                if (ranking == 1) {
                    helper.setTextColor(R.id.tv_rank, 0xFFFFB248);

                } else if (ranking == 2) {
                    helper.setTextColor(R.id.tv_rank, 0xFFA0A9D6);
                } else if (ranking == 3) {
                    helper.setTextColor(R.id.tv_rank, 0xFFFCA366);
                } else {
                    helper.setTextColor(R.id.tv_rank, 0xFFA9B0B9);

                }
                helper.setText(R.id.tv_rank, item.getRanking());

                // The avatar is loaded with the application context and an 8dp radius converted to
                // pixels by QMUIDisplayHelper.
                GlideUtils.loadImageViewRound(mContext.getApplicationContext(), item.getTeamHeadUrl(), (ImageView) helper.getView(R.id.rv_team_img), QMUIDisplayHelper.dp2px(mContext ,8), R.drawable.img_team_item_photo);
                helper.setText(R.id.tv_team_name, item.getTeamName());
                String text2 = "0km";
                if (!TextUtil.isEmpty(item.getTeamRunningMileage()))
                    text2 = item.getTeamRunningMileage() + "km";
                // With counts 5 and mileage "30" this reads "5人—30km".
                helper.setText(R.id.tv_team_msg, item.getCounts()+"人" + "—" + text2);
                CircleProgressView progressView = helper.getView(R.id.cpv_speed);
                // The ring's maximum is fixed at 100, so teamPercent is read as a percentage:
                // "42.5" fills 42.5 of 100 and is labelled "42.5%". parseFloat throws if the
                // string isn't numeric.
                progressView.setMax(100);
                progressView.setProgress(Float.parseFloat(item.getTeamPercent()));
                progressView.setLabelTextBold(true);
                progressView.setLabelText(item.getTeamPercent() + "%");
                break;
        }
    }


}
