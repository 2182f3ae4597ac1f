/*
 * Binds one marathon order per list row. Each row shows the match name, a Chinese status label
 * chosen from the order-state code, a rounded theme image, the package and goods names, and the
 * match price in two text views. The base adapter inflates my_marathon_order_item for each row and
 * calls convert with that row's order.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonOrder;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MyMarathonOrderAdapter extends BaseQuickAdapter<MyMarathonOrder, BaseViewHolder> {
    public MyMarathonOrderAdapter() {
        super(R.layout.my_marathon_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMarathonOrder item) {
        helper.setText(R.id.tv_match_name, item.getMatchName());
        // Only codes "1" to "4" set a label. Any other code, null included, leaves the status
        // view's text unchanged by this binding.
        if ("1".equals(item.getOrderState())) {
            helper.setText(R.id.tv_order_state, "待发货");
        } else if ("2".equals(item.getOrderState())) {
            helper.setText(R.id.tv_order_state, "待收货");
        } else if ("3".equals(item.getOrderState())) {
            helper.setText(R.id.tv_order_state, "已完成");
        } else if ("4".equals(item.getOrderState())) {
            helper.setText(R.id.tv_order_state, "已收货");
        }
        // 16 dp is converted to pixels for the current screen and passed to the image helper,
        // together with a placeholder drawable id.
        GlideUtils.loadImageViewRound(mContext, item.getThemeImgUrl(),
                (ImageView) helper.getView(R.id.iv_theme_img_url), QMUIDisplayHelper.dp2px
                        (mContext, 16), R.drawable.img_placeholder_90_90);
        helper.setText(R.id.tv_package_name, item.getPackageName());
        // Both price views show the same getMatchPrice value, and the second string has one extra
        // leading space. For example, 99 gives "¥ 99" and " ¥ 99".
        String price = "¥ " + item.getMatchPrice();
        helper.setText(R.id.tv_match_price, price);
        String price2 = " ¥ " + item.getMatchPrice();
        helper.setText(R.id.tv_match_price_real, price2);
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
    }
}
