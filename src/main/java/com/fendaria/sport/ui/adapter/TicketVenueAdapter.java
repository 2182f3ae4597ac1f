/*
 * Binds venues to item_ticket_layout rows showing the name, the address and a tv_look button whose
 * style depends on is_ticket. Only "1" gives the active style with 查看; every other value, null
 * included, gives the gray 已结束 style. The button is registered as a child click target in both
 * cases, so the host's child-click handler is also called for ended venues.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TicketVenueBean;

import java.util.ArrayList;

public class TicketVenueAdapter extends BaseQuickAdapter<TicketVenueBean.ResponseObjBean, BaseViewHolder> {
    public TicketVenueAdapter(ArrayList<TicketVenueBean.ResponseObjBean> data) {
        super(R.layout.item_ticket_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketVenueBean.ResponseObjBean item) {
        helper.setText(R.id.venues_name, item.getVenue_name());
        helper.setText(R.id.venues_address, item.getAddress());
        TextView tv_look = (TextView) helper.getView(R.id.tv_look);
        if ("1".equals(item.getIs_ticket())) {
            tv_look.setBackgroundResource(R.drawable.venues_subscribe_shape);
            tv_look.setText("查看");
            tv_look.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
        } else {
            tv_look.setBackgroundResource(R.drawable.venues_subscribe_shape_gray);
            tv_look.setText("已结束");
            tv_look.setTextColor(mContext.getResources().getColor(R.color.coupon_color_gray));
        }
        helper.addOnClickListener(R.id.tv_look);
    }
}
