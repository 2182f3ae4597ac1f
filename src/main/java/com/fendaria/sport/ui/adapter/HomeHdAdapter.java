/*
 * Fills a home activity card from one record: times, date and weekday, venue, publisher name and
 * avatar, distance, headcount and a sign-up button whose text, colour and background follow the
 * activity and join states. Dates pass through DateUtils, the distance text appears only when both
 * stored coordinates are non-empty, and the avatar loads as a circle through GlideUtils.
 */
package com.fendaria.sport.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class HomeHdAdapter extends BaseQuickAdapter<HomeHuodongBean.ResponseObjBean, BaseViewHolder> {

    public HomeHdAdapter(List<HomeHuodongBean.ResponseObjBean> data) {
        super(R.layout.item_huodong_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHuodongBean.ResponseObjBean item) {
        // Begin and end times are parsed by DateUtils.getDate and reduced to short times; the
        // weekday is taken from the begin time while the day comes from getActiv_date, so the two
        // come from separate fields.
        String beginTime = DateUtils.toShortTime(DateUtils.getDate(item.getBegin_time()));
        String endTime = DateUtils.toShortTime(DateUtils.getDate(item.getEnd_time()));
        String dateWeek = DateUtils.toWeekday(DateUtils.getDate(item.getBegin_time()));
        String dateYMD = DateUtils.getYMD(item.getActiv_date());
        // Joins the bracketed sport type name with the date, weekday and begin-end time range,
        // with no separators other than the dash between the two times.
        String matchContentRaw = "[" + item.getSport_type_name() + "]" + dateYMD + dateWeek + beginTime + "-" + endTime;
        String distance;
        String peopleNum;
        // distance must be an integer string; otherwise it is shown empty. Under 1000 it is shown
        // in metres, e.g. 850 gives "850m". Otherwise it is shown in km to one decimal, e.g. 1234
        // gives "1.2km".
        try {
            if (Integer.parseInt(item.getDistance()) < 1000) {
                distance = Integer.parseInt(item.getDistance()) + "m";
            } else {
                distance = String.format("%.1f", Integer.parseInt(item.getDistance()) / 1000.0) + "km";
            }
        } catch (NumberFormatException e) {
            distance = "";
        }
        // Headcount reads joined over maximum with a trailing people marker, e.g. 3 and 10 give
        // "3/10人".
        peopleNum = item.getJoin_num() + "/" + item.getMaxnum() + "人";

        helper.setText(R.id.huodong_time, beginTime);
        helper.setText(R.id.huodong_venues, item.getVenue_name());
        helper.setText(R.id.huodong_zuzhizhe, item.getPublish_user_name());
        helper.setText(R.id.huodong_content, matchContentRaw);
        // The distance text is blanked unless both stored coordinate strings are non-empty, so the
        // parsed value is shown only once both have been saved.
        if (TextUtils.isEmpty(PreUtils.getString("LONGITUDE_ID", "")) || TextUtils.isEmpty(PreUtils.getString("LATIYUDE_ID", ""))) {
            helper.setText(R.id.huodong_distance, "");
        } else {
            helper.setText(R.id.huodong_distance, distance);
        }
        helper.setText(R.id.huodong_desc, item.getActiv_desc());
        helper.setText(R.id.huodong_level, item.getGrade_name());
        helper.setText(R.id.huodong_category, item.getSport_type_name());
        helper.setText(R.id.huodong_peoplenum, peopleNum);
        GlideUtils.loadImageViewCircle(mContext,item.getPublish_user_pic(),helper.getView(R.id.huodong_dot));
        // Stays empty when the join state is not one of "1" to "3", so the button then shows no
        // text while keeping the colours set for whatever item last used this holder.
        String join_state = "";
        // Activity state "1" hands the button to the join fields; states "2" to "4" set fixed
        // labels and styles. Any other state leaves the button untouched, so it shows what a
        // recycled holder last set.
        if ("1".equals(item.getActiv_state())) {
            // Having joined takes precedence over the join state and draws a red outlined label.
            if ("1".equals(item.getIs_join())) {
                helper.setText(R.id.huodong_baoming, "已报名");
                helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.mineorders_money));
                helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_red);
            } else {
                if ("1".equals(item.getJoin_state())) {
                    helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
                    helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.minejoin_cancel_red);
                    join_state = "立即报名";
                } else if ("2".equals(item.getJoin_state())) {
                    helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                    helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                    join_state = "报名截止";
                } else if ("3".equals(item.getJoin_state())) {
                    helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
                    helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
                    join_state = "已报满";
                }

                helper.setText(R.id.huodong_baoming, join_state);
            }
        } else if ("2".equals(item.getActiv_state())) {
            helper.setText(R.id.huodong_baoming, "已作废");
            helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.enter_gray));
            helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.mine_shape_stroke_gray);
        } else if ("3".equals(item.getActiv_state())) {
            helper.setText(R.id.huodong_baoming, "已取消");
            helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
        } else if ("4".equals(item.getActiv_state())) {
            helper.setText(R.id.huodong_baoming, "已失效");
            helper.setTextColor(R.id.huodong_baoming, UIUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.huodong_baoming, R.drawable.shape_solid_grey);
        }
    }
}
