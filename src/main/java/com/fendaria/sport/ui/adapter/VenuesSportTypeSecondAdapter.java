/*
 * Binds one second-level sport type as a name label whose look follows the item's is_selected
 * flag, which the enclosing expand adapter toggles on click.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesSportType;

public class VenuesSportTypeSecondAdapter extends BaseQuickAdapter<VenuesSportType.SecondSportType, BaseViewHolder> {
    public VenuesSportTypeSecondAdapter() {
        super(R.layout.venues_sport_type_second_item);
    }
    @Override
    protected void convert(BaseViewHolder help, VenuesSportType.SecondSportType item) {
        help.setText(R.id.tv_sport_type_name,item.getSecondSportTypeName());
        // Selected items get the fb2c39 drawable and opaque ARGB text 0xFFFB2C39, others the
        // dddddd drawable and 0xFF333333. Both branches set both properties, so a recycled label
        // never keeps an earlier item's look.
        if(item.getIs_selected()){
            help.setBackgroundRes(R.id.tv_sport_type_name,R.drawable.bg_4_ffffff_1_fb2c39);
            help.setTextColor(R.id.tv_sport_type_name,0xFFFB2C39);
        }else{
            help.setBackgroundRes(R.id.tv_sport_type_name,R.drawable.bg_4_ffffff_1_dddddd);
            help.setTextColor(R.id.tv_sport_type_name,0xFF333333);
        }
    }
}
