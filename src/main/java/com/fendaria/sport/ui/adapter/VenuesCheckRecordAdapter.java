/*
 * Binds check-in records into rows for the BaseQuickAdapter library, choosing an icon and a layout
 * by record_type. Ticket and free-coupon records show a single name line. Field records build one
 * TextView per booked field and time range into ll_venues_info, collapsed to two entries unless
 * the item's isMore flag is set. The tv_more view is registered for child clicks, and its text
 * follows isMore.
 */
package com.fendaria.sport.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CheckRecordBean;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class VenuesCheckRecordAdapter extends BaseQuickAdapter<CheckRecordBean.ResponseObjBean, BaseViewHolder> {
    public VenuesCheckRecordAdapter(List<CheckRecordBean.ResponseObjBean> data) {
        super(R.layout.venues_check_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckRecordBean.ResponseObjBean item) {
        if (!TextUtils.isEmpty(item.getSport_type_icon())) {
            GlideUtils.loadImageView(mContext, item.getSport_type_icon(), (ImageView) helper.getView(R.id.iv_sport_type_icon));
        } else {
            // Glide's clear cancels any pending load and empties the recycled view, so it does not
            // keep a previous record's icon.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_sport_type_icon));
        }

        if ("TICKET".equals(item.getRecord_type())) {
            helper.setVisible(R.id.tv_check_name, true);
            helper.setVisible(R.id.ll_venues, false);
            helper.setImageResource(R.id.iv_record_type, R.drawable.ic_order_ruchangquan);
            helper.setText(R.id.tv_check_name, item.getRecord_name());
        } else if ("FREECOUPON".equals(item.getRecord_type())) {
            helper.setVisible(R.id.tv_check_name, true);
            helper.setVisible(R.id.ll_venues, false);
            helper.setImageResource(R.id.iv_record_type, R.drawable.ic_tiyanquan);
            helper.setText(R.id.tv_check_name, item.getRecord_name());
        } else if ("FIELD".equals(item.getRecord_type())) {
            helper.setVisible(R.id.tv_check_name, false);
            helper.setVisible(R.id.ll_venues, true);
            helper.setImageResource(R.id.iv_record_type, R.drawable.ic_order_changguan);

            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_venues_info);
            // Rows are recycled, so the old field lines are removed before rebuilding; without
            // this, lines would pile up on each bind.
            linearLayout.removeAllViews();

            // Collapsed records show only the first two entries
            for (int j = 0; item.getSptOrderDetlList() != null && j < item.getSptOrderDetlList().size(); j++) {
                //2、组件创建出来
                if(j==2 && !item.isMore()){
                    break;
                }
                TextView yinyong = new TextView(mContext);
                yinyong.setTextColor(Color.parseColor("#929292"));
                yinyong.setTextSize(15);
                yinyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Each line is the field name, a space, the time range and a trailing space; name
                // "A" with range "R" gives "A R ".
                yinyong.setText(item.getSptOrderDetlList().get(j).getField_name()+" "+item.getSptOrderDetlList().get(j).getTime_range()+" ");
                //3、组件添加进线性布局
                linearLayout.addView(yinyong);
            }
            // The toggle appears only with more than two entries, which is exactly when the
            // collapsed view hides some; with two or fewer it is hidden.
            if(item.getSptOrderDetlList()!=null&&item.getSptOrderDetlList().size()>2){
                helper.setVisible(R.id.tv_more, true);
            }else{
                helper.setVisible(R.id.tv_more, false);
            }

        }
        helper.setText(R.id.tv_id_code, item.getId_code());
        TextView tv = (TextView) helper.getView(R.id.tv_id_code);
        // setFlags replaces all paint flags, so the code is drawn struck through and anti-aliased
        // with no other flags kept.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_phone_number, item.getPhone_number());
        helper.setText(R.id.tv_verify_time, item.getVerify_time());
        helper.setText(R.id.tv_pay_amount, "¥" + item.getPay_amount());

        // Taps on tv_more reach the adapter's item-child click listener; the collapsed or expanded
        // state shown here comes only from item.isMore().
        helper.addOnClickListener(R.id.tv_more);

        if (item.isMore()) {
            helper.setText(R.id.tv_more, "收起");
        } else {
            helper.setText(R.id.tv_more, "查看更多");
        }

    }

}
