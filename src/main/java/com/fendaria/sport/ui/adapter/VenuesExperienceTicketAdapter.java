/*
 * Binds one experience coupon row with its name and its received and verified counts, each
 * suffixed with 张, and shows the ll_top strip only on the first row.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesExperienceBean;

import java.util.List;

public class VenuesExperienceTicketAdapter extends BaseQuickAdapter<VenuesExperienceBean.ResponseObjBean, BaseViewHolder> {

    public VenuesExperienceTicketAdapter(List<VenuesExperienceBean.ResponseObjBean> data) {
        super(R.layout.venues_experience_ticket_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesExperienceBean.ResponseObjBean item) {
        helper.setText(R.id.tv_sport_type_name, item.getCoupon_name());
        helper.setText(R.id.tv_sale_hour, item.getReceive_num() + "张");
        helper.setText(R.id.tv_sale_amount, item.getVerify_num() + "张");
        // Both branches set visibility because rows are recycled; position 0 alone shows ll_top,
        // so it appears once at the top of the list.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.ll_top, true);
        } else {
            helper.setVisible(R.id.ll_top, false);
        }
    }

}
