/*
 * Binds recommended-venue items to home_venues_item cards: a thumbnail from the first venue
 * picture or the default card background, rounded and shadowed corners, name, address, price and
 * four badge icons. Each badge is shown only when its field equals "1" and is hidden for any other
 * value, null included. Every bind therefore sets each badge, and recycled cards never keep a
 * stale one.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeVenuesAdapter extends BaseQuickAdapter<VenuesRecommendBean.ResponseObjBean, BaseViewHolder> {

    public HomeVenuesAdapter(List<VenuesRecommendBean.ResponseObjBean> data) {
        super(R.layout.home_venues_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesRecommendBean.ResponseObjBean item) {
        if (item.getSptVenuePicList() != null && item.getSptVenuePicList().size() > 0) {
            String url = item.getSptVenuePicList().get(0).getPic_path();
            GlideUtils.loadImageView(mContext, url, helper.<ImageView>getView(R.id.iv_thumb), R.drawable.bg_shouyechangguantuijian_quesheng);
        } else {
            // With no pictures, the default drawable is also loaded through GlideUtils, so the
            // thumbnail view goes through the same loader in both branches.
            GlideUtils.loadImageView(mContext, R.drawable.bg_shouyechangguantuijian_quesheng, helper.<ImageView>getView(R.id.iv_thumb));
        }
        QMUILinearLayout root = helper.<QMUILinearLayout>getView(R.id.qmul_root);
        // A 6dp corner radius and a 2dp shadow elevation are converted to pixels for the device,
        // with 0.3f as the shadow alpha. They are reapplied on every bind.
        root.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 2), 0.3f);

        helper.setText(R.id.tv_venue_name, item.getVenue_name());
        helper.setText(R.id.tv_address, item.getAddress());
        // The price is shown exactly as the bean holds it, with no currency sign added here.
        helper.setText(R.id.tv_price, item.getPrice());

        if ("1".equals(item.getIsCoupon())) {
            helper.setVisible(R.id.iv_mian, true);
        } else {
            helper.setVisible(R.id.iv_mian, false);
        }

        if ("1".equals(item.getTicket())) {
            helper.setVisible(R.id.iv_piao, true);
        } else {
            helper.setVisible(R.id.iv_piao, false);
        }
        if ("1".equals(item.getField_reserve())) {
            helper.setVisible(R.id.iv_ding, true);
        } else {
            helper.setVisible(R.id.iv_ding, false);
        }
        if ("1".equals(item.getIs_vip())) {
            helper.setVisible(R.id.ivVenuesVip, true);
        } else {
            helper.setVisible(R.id.ivVenuesVip, false);
        }
    }
}
