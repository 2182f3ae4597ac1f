/*
 * Shows a venue's service facilities as rows, each with an icon and text taken from one subinfo
 * entry of the venue detail response. The list is given at construction.
 */
package com.fendaria.sport.module.venuesDetail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesDetailBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class VenuesServiceAdapter extends BaseQuickAdapter<VenuesDetailBean.ResponseObjBean.SptSubinfoListBean, BaseViewHolder> {
    public VenuesServiceAdapter(List<VenuesDetailBean.ResponseObjBean.SptSubinfoListBean> data) {
        super(R.layout.venues_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesDetailBean.ResponseObjBean.SptSubinfoListBean item) {
        // The facility placeholder drawable is shown while the icon URL loads and whenever it
        // cannot be loaded.
        GlideUtils.loadImageView(mContext, item.getSubinfo_icon(), (ImageView) helper.getView(R.id.iv_service), R.drawable.img_fuwusheshi);
        helper.setText(R.id.tv_service, item.getSubinfo_content());
    }
}
