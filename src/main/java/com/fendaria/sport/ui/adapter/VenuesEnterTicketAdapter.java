/*
 * Binds entry-ticket sales rows: ticket name, sale count with a "张" count suffix, and sale fee
 * prefixed with a yen sign, each taken directly from the bean's getters with no formatting.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesEnterTicketBean;

import java.util.List;

public class VenuesEnterTicketAdapter extends BaseQuickAdapter<VenuesEnterTicketBean.ResponseObjBean, BaseViewHolder> {
    public VenuesEnterTicketAdapter(List<VenuesEnterTicketBean.ResponseObjBean> data) {
        super(R.layout.venues_enter_ticket_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenuesEnterTicketBean.ResponseObjBean item) {
        helper.setText(R.id.tv_sport_type_name, item.getTicket_name());
        helper.setText(R.id.tv_sale_hour, item.getSale_num() + "张");
        helper.setText(R.id.tv_sale_amount, "¥" + item.getSale_fee());
    }
}
