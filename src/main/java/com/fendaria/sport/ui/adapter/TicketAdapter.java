/*
 * Binds ticket entries to enter_ticket_item rows showing the current price, the struck-through
 * original price, the name, the sold count, a sport type icon, and a background and button image
 * that depend on the ticket state. States "1" to "4" each pick their own drawables. Only state "2"
 * registers the buy button as a child click target, so the host's child-click listener fires for
 * that state alone.
 */
package com.fendaria.sport.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class TicketAdapter extends BaseQuickAdapter<EnterTicketBean.ResponseObjBean, BaseViewHolder> {
    public TicketAdapter(List<EnterTicketBean.ResponseObjBean> data) {
        super(R.layout.enter_ticket_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterTicketBean.ResponseObjBean item) {
        TextView tv_origina_unit_price = (TextView) helper.getView(R.id.tv_origina_unit_price);
        helper.setText(R.id.tv_unit_price, "¥" + item.getUnit_price());
        helper.setText(R.id.tv_origina_unit_price, "¥" + item.getOrigina_unit_price());
        // Setting the flags replaces the paint's existing ones with strike-through plus
        // anti-aliasing, so the original price is crossed out on every bind.
        tv_origina_unit_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Gray is the default price color, set on every bind so a recycled row does not keep a
        // colored price. States "1" and "2" override it below; states "3", "4" and any other value
        // stay gray.
        helper.setTextColor(R.id.tv_unit_price, 0xFF929292);
        helper.setText(R.id.tv_ticket_name, item.getTicket_name());
        // An empty sold count displays as 已售0; any other value is appended as given, e.g. "12"
        // gives 已售12.
        if ("".equals(item.getTicket_sale_num())) {
            helper.setText(R.id.tv_ticket_sale_num, "已售" + "0");
        } else {
            helper.setText(R.id.tv_ticket_sale_num, "已售" + item.getTicket_sale_num());
        }

        // Clears the listener left on a recycled buy button before the state branches decide
        // whether it is registered again.
        helper.getView(R.id.iv_go_buy).setOnClickListener(null);
        if ("1".equals(item.getTicket_state())) {
            helper.setBackgroundRes(R.id.enter_ticket_item_layout, R.drawable.bg_daikaishou);
            helper.setImageDrawable(R.id.iv_go_buy, mContext.getResources().getDrawable(R.drawable.btn_daikaishou));
            helper.setTextColor(R.id.tv_unit_price, mContext.getResources().getColor(R.color.news_tag_border_blue_1));
        } else if ("2".equals(item.getTicket_state())) {
            helper.setBackgroundRes(R.id.enter_ticket_item_layout, R.drawable.bg_lijiqianggou);
            helper.setImageDrawable(R.id.iv_go_buy, mContext.getResources().getDrawable(R.drawable.btn_lijiqianggou));
            helper.setTextColor(R.id.tv_unit_price, mContext.getResources().getColor(R.color.color_red_1));
            helper.addOnClickListener(R.id.iv_go_buy);
        } else if ("3".equals(item.getTicket_state())) {
            helper.setBackgroundRes(R.id.enter_ticket_item_layout, R.drawable.bg_yishouqing);
            helper.setImageDrawable(R.id.iv_go_buy, mContext.getResources().getDrawable(R.drawable.btn_yishouqing));
        } else if ("4".equals(item.getTicket_state())) {
            helper.setBackgroundRes(R.id.enter_ticket_item_layout, R.drawable.bg_yijieshu);
            helper.setImageDrawable(R.id.iv_go_buy, mContext.getResources().getDrawable(R.drawable.btn_yijieshu));
        }

        // An empty icon URL loads the bundled ic_q_buxianleixing drawable instead of a remote
        // image.
        if ("".equals(item.getSport_type_icon())) {
            GlideUtils.loadImageView(mContext, R.drawable.ic_q_buxianleixing, (ImageView) helper.getView(R.id.iv_enter_ticket_type));
        } else {
            GlideUtils.loadImageView(mContext, item.getSport_type_icon(), (ImageView) helper.getView(R.id.iv_enter_ticket_type));
        }
    }
}
