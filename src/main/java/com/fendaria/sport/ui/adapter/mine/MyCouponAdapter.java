/*
 * Renders each coupon row in one of two list modes chosen by itemType. Mode 1 draws coupons in
 * grey with a status stamp and a held-count label. Any other value draws coupons with delete and
 * use controls, a total-count label and a selectable border. For every row it builds the amount
 * text with a size span, the validity text, the name and condition from the coupon type, and the
 * limit text from the use-condition type. Taps on the delete and use views are registered for the
 * adapter's child-click listener.
 */
package com.fendaria.sport.ui.adapter.mine;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.cyvirel.uikit.util.DecimalUtil;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    /**
     * It starts at 0, so a new adapter uses the non-grey mode until setItemType(1). The mode
     * applies to all rows at once.
     */
    private int itemType = 0;

    public MyCouponAdapter(List<MyCouponBean> data) {
        super(R.layout.item_my_coupon_layout, data);
    }


    /**
     * Existing rows are not refreshed; call this before binding or notify the adapter afterwards.
     */
    public void setItemType(int itemType){
        this.itemType=itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {

        //优惠卷金额
        TextView  tvCouponMoney      = (TextView)helper.getView(R.id.tv_coupon);
        // 优惠卷使用条件:现金券
        TextView   tvCouponCondition  = (TextView)helper.getView(R.id.tv_coupon_condition);
        //左侧coupon bg
        LinearLayout  llLeft          =(LinearLayout)helper.getView(R.id.ll_left);
        //优惠卷 名称
        TextView   tvCouponName       =(TextView)helper.getView(R.id.tv_coupon_name);
        //优惠卷展示的几个icon
        ImageView  ivCouponType       =(ImageView)helper.getView(R.id.iv_coupon_type);
        TextView   tvCouponAssign     =(TextView)helper.getView(R.id.tv_coupon_assign);
        //优惠卷时间
        TextView  tvCouponTime        =(TextView)helper.getView(R.id.tv_coupon_time);
        LinearLayout  llRight         =(LinearLayout)helper.getView(R.id.ll_coupon_rule);
        //优惠卷失效icon
        ImageView  ivCouponOutDate    =(ImageView)helper.getView(R.id.iv_coupon_out_date);
        //优惠卷删除icon
        ImageView  ivCouponDelete    =(ImageView)helper.getView(R.id.iv_coupon_delete);
        //优惠卷使用按钮
       TextView   tvCouponUse        =(TextView)helper.getView(R.id.tv_coupon_use);
       //优惠卷 如果有多张 右上方显示有共几张
       TextView   tvCouponNum       =(TextView)helper.getView(R.id.tv_coupon_num);
       //已使用/已过期优惠券 如果有多张 显示持有几张
        TextView   tvOutDateCouponNum =(TextView)helper.getView(R.id.tv_out_date_coupon_num);
        //使用限制:部分运动不可用 / 专享
        TextView   tvCouponLimi        =(TextView)helper.getView(R.id.tv_coupon_limit);
        LinearLayout  llCoupon         =(LinearLayout)helper.getView(R.id.item_coupon);

        /**
        判断长度大于4 则 样式变小
         */
        AbsoluteSizeSpan absoluteSizeSpanBig ;

        // The length of the formatted amount sets the digit size: more than 4 characters gives 21,
        // otherwise 28, so 5 characters shrink and 4 keep the large size. The true argument makes
        // the size a dip value.
        if(DecimalUtil.formatMoney(item.getDiscountMoney()).length() > 4){
            absoluteSizeSpanBig = new AbsoluteSizeSpan(21, true);
        }else{
            absoluteSizeSpanBig = new AbsoluteSizeSpan(28, true);
        }

        /**
         * 优惠券金额
         */
        String couponMoney = "¥"+DecimalUtil.formatMoney(item.getDiscountMoney());
        //展示优惠券金额
        SpannableString spannableStringBig = new SpannableString(couponMoney);
        // The span starts at index 1, so the leading currency sign keeps the TextView's own size
        // and only the digits after it are resized.
        spannableStringBig.setSpan(absoluteSizeSpanBig, 1, couponMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCouponMoney.setText(spannableStringBig);

        /**
         * 日期 展示
         */
        if("1".equals(item.getValidTimeType())){
            // Validity type "1" wraps the expiry date in the valid_time format string; any other
            // value shows the raw expiry date.
            tvCouponTime.setText(String.format(tvCouponTime.getResources().getString(R.string.valid_time), item.getExpiryDate()));
        }else {
            tvCouponTime.setText(item.getExpiryDate());
        }

        /**
         * 优惠券名称     1、现金券 2、满减券 3.免费券
         */
        if("1".equals(item.getCouponType()) ){
            // The coupon type picks the name and whether the condition line shows. Type "1" shows
            // it only when the use condition is also "1", type "2" always shows it with the
            // minimum spend, and type "3" hides it. Any other type leaves both views as the
            // recycled row had them.
            tvCouponName.setText("现金券");

            if("1".equals(item.getUseConditionType())){
                tvCouponCondition.setVisibility(View.VISIBLE);
                tvCouponCondition.setText("现金券");
            }else{
                tvCouponCondition.setVisibility(View.GONE);
            }

        }else if("2".equals(item.getCouponType())){
            tvCouponName.setText("满减券");
            tvCouponCondition.setVisibility(View.VISIBLE);
            tvCouponCondition.setText("满"+DecimalUtil.formatMoney(item.getMinConsumption())+"可用");
        }else if("3".equals(item.getCouponType())){
            tvCouponName.setText("免费券");
            tvCouponCondition.setVisibility(View.GONE);
        }

        /**
         * 优惠券使用限制 1.通用券 3.专享
         */

        tvCouponLimi.setText("");

        // This check runs after the coupon-type branch, so use condition "1" overwrites the name
        // set there for any coupon type. Values other than "1" and "3" keep the limit text empty
        // from the reset just above.
        if("1".equals(item.getUseConditionType())){
            tvCouponName.setText("通用券");

            // The excluded-sports string is split on the 、 separator. More than one part shows the
            // general note, and exactly one part shows that string with the suffix. For example,
            // two names joined by the separator split into length 2.
            if(item.getNotUseSportTypeSet()!=null && !"".equals(item.getNotUseSportTypeSet())){
                int length = item.getNotUseSportTypeSet().split("、").length;
                if(length >1){
                    tvCouponLimi.setText("部分运动不可用");
                }else {
                    tvCouponLimi.setText(item.getNotUseSportTypeSet() + "不可用");
                }
            }

        }else if("3".equals(item.getUseConditionType())){
           tvCouponLimi.setText(item.getSportsType()+"专享");
        }



        // The branch for mode 1 sets the visibility of every control that the other branch shows,
        // because holders are reused between rows in both modes.
        if( itemType==1){
            // 已使用 / 已过期
            llLeft.setBackgroundResource(R.drawable.shape_my_coupon_bg_grey);
            ivCouponDelete.setVisibility(View.GONE);
            tvCouponUse.setVisibility(View.GONE);
            tvCouponNum.setVisibility(View.GONE);
            ivCouponOutDate.setVisibility(View.VISIBLE);
            /**
             * 获取过期状态
             */
            if("1".equals(item.getOutDateType())){
                // Out-date types "1" and "3" each pick a stamp; any other value keeps the image
                // the recycled view had.
                ivCouponOutDate.setImageResource(R.drawable.ico_yishiyong);
            }else if("3".equals(item.getOutDateType())){
                ivCouponOutDate.setImageResource(R.drawable.ico_yiguoqi);
            }

            /**
             *  该优惠券是否重复.若有多张.tv_out_date_coupon_num显示    持有2张
             */
            //持有张数
            int coupunCount = Integer.parseInt(item.getCouponCount());
            //判断 只有一张 则不展示.
            if(coupunCount > 1){
                // The count string was parsed with Integer.parseInt just above, which throws for
                // null, empty or non-numeric values. Only a count above 1 shows the label: "2"
                // shows it with the original string, while "1" or "0" hide it.
                tvOutDateCouponNum.setText("持有"+item.getCouponCount()+"张");
                tvOutDateCouponNum.setVisibility(View.VISIBLE);
            }else{
                tvOutDateCouponNum.setVisibility(View.GONE);
            }


            /**
             * 该优惠卷 的提供方 1:政府补贴 2:平台补贴 3:企业补贴
             */
            if("1".equals(item.getPublishBody())){
                // Publisher values "1", "2" and "3" each map to a grey icon here and to a coloured
                // one in the other branch; other values leave the icon unchanged.
                ivCouponType.setImageResource(R.drawable.img_zhengfubutie_hui);
            }else if("2".equals(item.getPublishBody())){
                ivCouponType.setImageResource(R.drawable.img_pingtaibutie_hui);
            }else if("3".equals(item.getPublishBody())){
                ivCouponType.setImageResource(R.drawable.img_qiyebutie_hui);
            }


        }else{
            /**
             * 可用
             */
            llLeft.setBackgroundResource(R.drawable.selector_my_coupon_left_bg);
            // These rows show the delete and use controls and hide both status views, which
            // restores a holder reused from mode 1.
            ivCouponDelete.setVisibility(View.VISIBLE);
            tvCouponUse.setVisibility(View.VISIBLE);
            ivCouponOutDate.setVisibility(View.GONE);
            //只有已过期  已使用 才有
            tvOutDateCouponNum.setVisibility(View.GONE);


            /**
             *  该优惠券是否重复.若有多张.tv_coupon_num显示     共2张
             */
            //持有张数
            int coupunCount = Integer.parseInt(item.getCouponCount());
            //判断 只有一张 则不展示.
            if(coupunCount > 1){
                // Same parse and threshold as in mode 1, but this branch fills the total-count
                // label.
                tvCouponNum.setText("共"+item.getCouponCount()+"张");
                tvCouponNum.setVisibility(View.VISIBLE);
            }else{
                tvCouponNum.setVisibility(View.GONE);
            }

            /**
             *   icon 展示
             */
            if("1".equals(item.getPublishBody())){
                ivCouponType.setImageResource(R.drawable.img_zhengfubutie);
            }else if("2".equals(item.getPublishBody())){
                ivCouponType.setImageResource(R.drawable.img_pingtaibutie);
            }else if("3".equals(item.getPublishBody())){
                ivCouponType.setImageResource(R.drawable.img_qiyebutie);
            }


            /**
             *    优惠卷边框样式
             */
            if(("1".equals(item.getCouponType())&&"1".equals(item.getUseConditionType())) || ("2".equals(item.getCouponType())&&"1".equals(item.getUseConditionType()))){
                //现金券和满减卷的通用卷才需要边框
                llLeft.setSelected(true);
                // The selected state drives the selector background set above and the use button.
                // The else branch clears it so that a reused row loses the border.
                tvCouponUse.setSelected(true);
            }else{
                llLeft.setSelected(false);
                tvCouponUse.setSelected(false);
            }
        }

        // Registering these views sends taps on delete and use to the adapter's child-click
        // listener; in mode 1 both are GONE and cannot be tapped.
        helper.addOnClickListener(R.id.iv_coupon_delete);
        helper.addOnClickListener(R.id.tv_coupon_use);

    }
}
