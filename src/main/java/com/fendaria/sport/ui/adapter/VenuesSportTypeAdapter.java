/*
 * Binds one sport type tile with an icon and a name. The tile whose name equals the literal "全部"
 * uses a bundled drawable instead of a remote picture.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.utils.image.GlideUtils;

public class VenuesSportTypeAdapter extends BaseQuickAdapter<VenuesSportType.SecondSportType, BaseViewHolder> {

    public VenuesSportTypeAdapter() {
        super(R.layout.venues_sport_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesSportType.SecondSportType item) {
        if ("全部".equals(item.getSecondSportTypeName())) {
            GlideUtils.loadImageView(mContext, R.drawable.img_quanbu, ((ImageView) helper.getView(R.id.iv_sport_type_icon)));
        } else {
            // Every other tile loads its picture path, with img_icon_zhanweitu passed to the
            // loader as the placeholder drawable.
            GlideUtils.loadImageView(mContext, item.getSecondSportTypePic(), ((ImageView) helper.getView(R.id.iv_sport_type_icon)), R.drawable.img_icon_zhanweitu);
        }
        helper.setText(R.id.tv_sport_type_name, item.getSecondSportTypeName());
    }
}
