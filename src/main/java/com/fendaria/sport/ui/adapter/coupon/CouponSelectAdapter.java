/*
 * Draws each selectable coupon row from its CouponEntity: the amount, a type name and threshold, a
 * sport-limit line, validity text and a publisher icon. Rows with canUse 0 are greyed out and show
 * their reason. Other rows get a checkbox, a red or blue color block and a checked state taken
 * from isWebChoose.
 */
package com.fendaria.sport.ui.adapter.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.coupon.CouponEntity;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    public CouponSelectAdapter(List<CouponEntity> data) {
        super(R.layout.item_coupon_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        TextView tvCoupon = helper.getView(R.id.tv_coupon); //金额
        TextView tv_coupon_condition = helper.getView(R.id.tv_coupon_condition); //门槛
        LinearLayout llLeft = helper.getView(R.id.ll_left); //优惠券背景颜色
        TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name); //优惠券类型
        TextView tv_coupon_limit = helper.getView(R.id.tv_coupon_limit); //优惠券限制文字
        ImageView iv_coupon_type = helper.getView(R.id.iv_coupon_type); //优惠券logo
        TextView tv_coupon_time = helper.getView(R.id.tv_coupon_time); //优惠券时间
        LinearLayout item_coupon = helper.getView(R.id.item_coupon); //优惠券背景图
        TextView tv_remind_text = helper.getView(R.id.tv_remind_text);
        CheckBox cbSelect = helper.getView(R.id.cb_select);

        // The amount is drawn at 28 dp (the true flag makes the size density-independent). It
        // drops to 21 dp when the formatted figure is longer than four characters, so "100.5"
        // (five characters) gets 21 while "50" keeps 28.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(28, true);
        if (DecimalUtil.formatMoney( item.getDiscountMoney().doubleValue()).length() > 4){
            absoluteSizeSpan = new AbsoluteSizeSpan(21, true);
        }
        String text = "¥" + DecimalUtil.formatMoney(item.getDiscountMoney().doubleValue());
        SpannableString ss = new SpannableString(text);
        // The span starts at index 1, so the leading "¥" keeps the view's own text size and only
        // the number is enlarged.
        ss.setSpan(absoluteSizeSpan, 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCoupon.setText(ss);

        // Coupon type picks the name. Type 2 shows the minimum spend, e.g. a minConsumption of 100
        // gives "满100可用". Types 1 and 3 hide the threshold, except a type-1 coupon with use
        // condition 1.
        if (item.getCouponType() == 1) { //优惠券固定金额
            tv_coupon_name.setText("现金券");
            if (item.getUseConditionType()==1) {  //通用现金券 展示
                tv_coupon_condition.setVisibility(View.VISIBLE);
                tv_coupon_condition.setText("现金券");
            } else {
                tv_coupon_condition.setVisibility(View.GONE);
            }
        } else if (item.getCouponType() == 2) { //满减券
            tv_coupon_name.setText("满减券");
            tv_coupon_condition.setVisibility(View.VISIBLE);
            tv_coupon_condition.setText("满" + DecimalUtil.formatMoney(item.getMinConsumption().doubleValue()) + "可用");
        } else if (item.getCouponType() == 3) { //优惠券免费
            tv_coupon_name.setText("免费券");
            tv_coupon_condition.setVisibility(View.GONE);
        }

        // Use condition 1 replaces the name set above with "通用券" and builds the limit line from
        // the excluded sports. A value containing "、" holds several sports and gets one summary
        // text, a single sport name gets "不可用" appended, and a null or empty value hides the line.
        // Condition 3 shows the sport name followed by "专享"; any other condition hides the line.
        if (item.getUseConditionType()==1){//通用券
            String notUseText = "";
            if (item.getNotUseSportTypeSet() != null && !"".equals(item.getNotUseSportTypeSet())){
                if (item.getNotUseSportTypeSet().contains("、")){
                    notUseText = "部分运动不可用";
                }else {
                    notUseText = item.getNotUseSportTypeSet()+"不可用";
                }
            }

            tv_coupon_limit.setVisibility(TextUtil.isEmpty(notUseText)?View.GONE:View.VISIBLE);
            tv_coupon_limit.setText(notUseText);
            tv_coupon_name.setText("通用券");
        } else if (item.getUseConditionType()==3){//专享券
            tv_coupon_limit.setVisibility(View.VISIBLE);
            tv_coupon_limit.setText(item.getSportsTypeName()+"专享");
        } else {
            tv_coupon_limit.setVisibility(View.GONE);
        }

        tv_coupon_time.setText(item.getCanUseDate()); //优惠券使用时间限制
        tv_remind_text.setText(item.getReason());

        // canUse 0 marks a coupon that cannot be picked: the checkbox background resource is
        // removed, the color block turns grey, the publisher icon uses its grey variant and the
        // reason text is shown.
        if (item.getCanUse() == 0){ //灰色不可用
            cbSelect.setBackgroundResource(0);
            llLeft.setBackgroundResource(R.drawable.shape_coupon_select_bg_grey);

            if (item.getPublishBody() == 1){ //政府
                iv_coupon_type.setImageResource(R.drawable.img_zhengfubutie_hui);
            }else   if (item.getPublishBody() == 2){ //平台
                iv_coupon_type.setImageResource(R.drawable.img_pingtaibutie_hui);
            }else   if (item.getPublishBody() == 3){ //企业
                iv_coupon_type.setImageResource(R.drawable.img_qiyebutie_hui);
            }

            tv_remind_text.setVisibility(View.VISIBLE);
        }else {
            cbSelect.setBackgroundResource(R.drawable.zhifu_radiobutton_bg_selector);
            // The block is red only for types 1 and 2 under use condition 1; every other usable
            // combination is blue. Publisher body 1, 2 and 3 each map to their own icon.
            if ((item.getCouponType() == 1 && item.getUseConditionType() ==1) || (item.getCouponType() == 2 && item.getUseConditionType() ==1)){
                llLeft.setBackgroundResource(R.drawable.shape_coupon_select_bg_red);
            }else{
                llLeft.setBackgroundResource(R.drawable.shape_coupon_select_bg_blue);
            }

            if (item.getPublishBody() == 1){ //政府
                iv_coupon_type.setImageResource(R.drawable.img_zhengfubutie);
            }else   if (item.getPublishBody() == 2){ //平台
                iv_coupon_type.setImageResource(R.drawable.img_pingtaibutie);
            }else   if (item.getPublishBody() == 3){ //企业
                iv_coupon_type.setImageResource(R.drawable.img_qiyebutie);
            }

            tv_remind_text.setVisibility(View.GONE);

            // The checkbox mirrors the entity's isWebChoose flag, so a selection has to be set on
            // the entity and the row rebound for it to show.
            cbSelect.setChecked(item.isWebChoose());
        }
    }
}
