/*
 * Binds one group-buy ticket per row of the venue's enter-ticket list. It fills in name, price,
 * optional old price and image, chooses a reservation badge, sets the action button's label and
 * background from the purchase state, and hides the divider under the last row.
 */
package com.fendaria.sport.module.venuesDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class VenuesDetailEnterTicketAdapter extends BaseQuickAdapter<GroupBuy, BaseViewHolder> {

    /**
     * Every row inflates the same item layout; data is supplied later through the base adapter.
     */
    public VenuesDetailEnterTicketAdapter() {
        super(R.layout.venues_detail_enter_ticket_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuy item) {
        helper.setText(R.id.tvPurchaseName, item.getGroupName());
        helper.setText(R.id.tvPurchasePrice, DecimalUtil.formatMoney(item.getGroupPrice()));
        // The old price is prefixed with a yuan sign and written only when non-empty.
        if (!TextUtil.isEmpty(item.getGroupOldPrice())) {
            helper.setText(R.id.tvPurchaseOriginalPrice, "¥" + DecimalUtil.formatMoney(item.getGroupOldPrice()));
        }
        //图片
        if (!TextUtil.isEmpty(item.getGroupThemeImg())) {
            GlideUtils.loadImageViewRound(mContext, item.getGroupThemeImg(), (ImageView) helper.getView(R.id.ivGroup)
                    , QMUIDisplayHelper.dp2px(mContext, 6), R.drawable.img_ratio_1_placeholder);
        }
        // Called on every bind, whether or not an old price was written above.
        CommonUtils.addMiddleLine((TextView) helper.getView(R.id.tvPurchaseOriginalPrice));
        // 1：无需预约      2：需要预约
        String reserveSetting = item.getReserveSetting();
        // Only "2" selects the reservation-required badge; "1", null or any other value shows the
        // no-reservation badge.
        if ("2".equals(reserveSetting)) {
            helper.setImageResource(R.id.iv_no_reserve, R.drawable.img_xuyuyue);
        } else {
            helper.setImageResource(R.id.iv_no_reserve, R.drawable.img_mianyuyue);
        }
        /**
         * 1，待开始 2，开始抢购 3，已结束 4，已售罄
         */
        switch (item.getPurchaseState()) {
            // Each of the four states sets both the label and the background. "3" and "4" share
            // the same background and differ only in text.
            case "1":
                helper.setText(R.id.tvAction, "待开始");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_coupon_going_start);
                break;

            case "2":
                helper.setText(R.id.tvAction, "立即抢购");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_pay_btn_bg);
                break;

            case "3":
                helper.setText(R.id.tvAction, "已结束");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_coupon_over);
                break;

            case "4":
                helper.setText(R.id.tvAction, "已售罄");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_coupon_over);
        }
        //分割线
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.vDivider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vDivider).setVisibility(View.VISIBLE);
        }
    }
}
