package com.fendaria.sport.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * Banner items loaded with 6-unit rounded corners and a placeholder image.
 */
public class HomeCenterBannerAdapter extends BaseQuickAdapter<IndexBanner, BaseViewHolder> {

    public HomeCenterBannerAdapter(List<IndexBanner> data) {
        super(R.layout.home_center_banner_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBanner item) {
        // With an empty URL no load starts, so a recycled view keeps the image it showed before.
        if (!TextUtils.isEmpty(item.getXBannerUrl())){
            GlideUtils.loadImageViewSpecificCorners(mContext, item.getXBannerUrl(), (ImageView) helper.getView(R.id.riv_banner) , 6, R.drawable.img_center_banner_placeholder);
        }
    }
}
