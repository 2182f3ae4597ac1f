/*
 * Binds coupon entries to rounded, shadowed cards that show the name, validity range, remaining
 * count, a state-driven action label and a collapsible description. Taps on the action label and
 * on the description bar are registered as child clicks, so the owning screen handles them through
 * the base adapter's child-click listener. Whether the description is expanded is read from each
 * item's isShowHint flag at every bind.
 */
package com.fendaria.sport.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CouponBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class LingquanAdapter extends BaseQuickAdapter<CouponBean.ResponseObjBean, BaseViewHolder> {

    public LingquanAdapter(List<CouponBean.ResponseObjBean> data) {
        super(R.layout.item_lingquan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.ResponseObjBean item) {
        QMUILinearLayout qll_root = helper.getView(R.id.qll_root);
        // The corner radius is 6dp and the shadow elevation 2dp, both converted to pixels with the
        // display density (at density 3, 6dp gives 18px), and the shadow alpha is 0.3.
        qll_root.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 2), 0.3f);
        // Start and end dates are joined by "至", so start A and end B give "A至B".
        String youxiaoqi = item.getStart_date()
                + "至"
                + item.getEnd_date();
        helper.setText(R.id.quan_name, item.getCoupon_name());
        helper.setText(R.id.youxiaoqi, "有效期：" + youxiaoqi);
        helper.setText(R.id.tv_left_cnt, item.getLeft_cnt() + "张");
        RelativeLayout lingquanItem = helper.getView(R.id.lingquan_item);
        // States "1" to "5" each set the card background, the label text, the label drawable and
        // the label colour. Any other code leaves the recycled card's previous look, and comparing
        // with the literal first means a null state never throws.
        if ("1".equals(item.getState())) {
            lingquanItem.setBackgroundResource(R.drawable.ic_go_get);
            helper.setText(R.id.tv_get, "立即领取");
            helper.setBackgroundRes(R.id.tv_get, R.drawable.bg_status_tickets_get_now);
            helper.setTextColor(R.id.tv_get, Color.WHITE);
        } else if ("2".equals(item.getState())) {
            lingquanItem.setBackgroundResource(R.drawable.ic_hand_out_ing);
            helper.setText(R.id.tv_get, "即将发放");
            helper.setBackgroundRes(R.id.tv_get, R.drawable.bg_status_hand_out_ing);
            helper.setTextColor(R.id.tv_get, 0xff5aa4ff);
        } else if ("3".equals(item.getState())) {
            lingquanItem.setBackgroundResource(R.drawable.ic_go_get);
            helper.setText(R.id.tv_get, "已领取");
            helper.setBackgroundRes(R.id.tv_get, R.drawable.bg_status_tickets);
            helper.setTextColor(R.id.tv_get, 0xffff505a);
        } else if ("4".equals(item.getState())) {
            lingquanItem.setBackgroundResource(R.drawable.ic_lool_out_finish);
            helper.setText(R.id.tv_get, "已抢光");
            helper.setBackgroundRes(R.id.tv_get, R.drawable.bg_status_tickets);
            helper.setTextColor(R.id.tv_get, 0xff929292);
        } else if ("5".equals(item.getState())) {
            lingquanItem.setBackgroundResource(R.drawable.ic_lool_out_finish);
            helper.setText(R.id.tv_get, "已结束");
            helper.setBackgroundRes(R.id.tv_get, R.drawable.bg_status_hand_out_ing);
            helper.setTextColor(R.id.tv_get, 0xff929292);
        }
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden
        // description still takes up its space.
        helper.setVisible(R.id.tv_ticket_hint, item.isShowHint());
        helper.setText(R.id.tv_ticket_hint, item.getCoupon_desc());
        if (item.isShowHint()) {
            // The arrow points up while the description is shown and down while it is hidden.
            helper.setImageDrawable(R.id.arrow_up_down, mContext.getResources().getDrawable(R.drawable.ic_shangla));
        }else {
            helper.setImageDrawable(R.id.arrow_up_down, mContext.getResources().getDrawable(R.drawable.ic_xiala));
        }
        // Only an exactly empty description hides the bar; a null description is not equal to ""
        // and so leaves the bar visible.
        if ("".equals(item.getCoupon_desc())){
            helper.setVisible(R.id.ll_ticket_hint,false);
        }else {
            helper.setVisible(R.id.ll_ticket_hint,true);
        }
        // Both ids must be registered on every bind, or the adapter's child-click listener is not
        // told about taps on them.
        helper.addOnClickListener(R.id.ll_ticket_hint);
        helper.addOnClickListener(R.id.tv_get);
    }
}
