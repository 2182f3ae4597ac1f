/*
 * Binds each Marathon to a card showing a shadowed rounded frame, cover image, title, sign-up
 * countdown, start and end time, a state badge, a horizontal strip of group labels and a match
 * type icon. The label strip is rebuilt from scratch on each bind: the scroll view is emptied, and
 * a new LinearLayout with one TextView per group is added to it. State "3" picks the third badge
 * and also hides the countdown, so the countdown is first reset to visible for every row.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MarathonListAdapter extends BaseQuickAdapter<Marathon, BaseViewHolder> {


    public MarathonListAdapter() {
        super(R.layout.marathon_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, Marathon item) {
        QMUILinearLayout qmuiRoot = helper.getView(R.id.qmul_root);
        // Corner radius is 16dp and shadow elevation is 3dp, with shadow alpha 0.1.
        qmuiRoot.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 3), 0.1f);
        qmuiRoot.setBorderWidth(0);


        //封面图
        GlideUtils.loadImageView(mContext, item.getThemeImgUrl(), helper.getView(R.id.riv_match_img), R.drawable.marathon_list_placeholder);

        //比赛名称
        helper.setText(R.id.tv_match_title, item.getMatchName());

        // Reset before the state check because only state "3" hides this view, and a recycled row
        // last bound to a state-3 item would otherwise stay hidden.
        helper.setVisible(R.id.tv_surplus_time, true);
        //距离结束报名剩余时间
        helper.setText(R.id.tv_surplus_time,"『距报名结束 " + item.getSurplusTime() + "』");

        //比赛开始结束时间
        helper.setText(R.id.tv_begin_end_time, item.getStartTime() + "-" + item.getEndTime());
        // Only states "1", "2" and "3" set a badge; any other value leaves the background the view
        // already had.
        if ("1".equals(item.getMatchState())) {

            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.marathon_status_1);

        } else if ("2".equals(item.getMatchState())) {

            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.marathon_status_2);

        } else if ("3".equals(item.getMatchState())) {

            helper.setBackgroundRes(R.id.iv_match_state, R.drawable.marathon_status_3);
            helper.setVisible(R.id.tv_surplus_time, false);


        }
        //标签数据
        int colorText = 0xE5000000;//标签字体颜色
        // Emptied on every bind so labels from a previously bound item don't pile up. A
        // HorizontalScrollView may hold only one direct child, so the new row can be added only
        // after this removal.
        HorizontalScrollView hsv = helper.getView(R.id.ll_marathon_list_label);
        hsv.removeAllViews();
        // A LinearLayout created in code is horizontal by default, so the labels line up side by
        // side and scroll sideways.
        LinearLayout linearLayout = new LinearLayout(mContext);
        // The group list must be non-null; an empty list gives an empty strip.
        for (int i = 0; i < item.getMatchGroupList().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(item.getMatchGroupList().get(i));
            textView.setTextColor(colorText);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setBackgroundResource(R.drawable.bg_marathon_list_label);
            textView.setPadding(QMUIDisplayHelper.dp2px(mContext, 5), QMUIDisplayHelper.dp2px(mContext, 3), QMUIDisplayHelper.dp2px(mContext, 5), QMUIDisplayHelper.dp2px(mContext, 3));
            LinearLayout.LayoutParams params;
            // Only the last label gets a zero right margin, so gaps fall between labels only; with
            // three groups the margins are 8dp, 8dp and 0dp.
            if (i == (item.getMatchGroupList().size() - 1)) {

                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = QMUIDisplayHelper.dp2px(mContext, 0);
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = QMUIDisplayHelper.dp2px(mContext, 8);
            }

            linearLayout.addView(textView, params);
        }

        hsv.addView(linearLayout);

        //类型
        if ("1".equals(item.getMatchType())) {
            helper.setImageResource(R.id.iv_marathon_match_type,R.drawable.img_marathon_personal_match);
        }else if("2".equals(item.getMatchType())){
            helper.setImageResource(R.id.iv_marathon_match_type,R.drawable.img_marathon_team_match);
        }
    }

}
