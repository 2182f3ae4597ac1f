/*
 * Binds each venue-type option to a row showing its sport type name, with a check icon and
 * highlight text color when the item's selected flag is set.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.List;

public class VenuesTypeAdapter extends BaseQuickAdapter<VenuesTypeBean.CategorydataBean.ResponseObjBean, BaseViewHolder> {


    public VenuesTypeAdapter(List<VenuesTypeBean.CategorydataBean.ResponseObjBean> responseObj) {
        super(R.layout.venues_type_item, responseObj);
    }

    @Override
    protected void convert(BaseViewHolder help, VenuesTypeBean.CategorydataBean.ResponseObjBean item) {
        // Both branches set icon visibility and text color, so a recycled row never keeps the
        // previous item's selected look.
        if(item.isSelected()){
            help.setVisible(R.id.iv_selected,true);
            help.setTextColor(R.id.tv_venues_type,0xffff0768);
        }else{
            help.setVisible(R.id.iv_selected,false);
            help.setTextColor(R.id.tv_venues_type,0xff333333);
        }
        help.setText(R.id.tv_venues_type, item.getSport_type_name());
    }
}
