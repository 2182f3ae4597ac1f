/*
 * Binds one entry-ticket order row in the shared order list item layout. It shows the order
 * number, phone, creation time, pay amount and a verified/total ticket count, then picks a status
 * icon from the order state. The state is compared against fixed positions of
 * Constants.ORDER_STATE_CODE, and only two of those positions also reveal the refund block.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.VenuesEnterTicketOrderBean;

import java.util.List;

public class VenuesEnterTicketOrderAdapter extends BaseQuickAdapter<VenuesEnterTicketOrderBean.ResponseObjBean, BaseViewHolder> {

    public VenuesEnterTicketOrderAdapter(List<VenuesEnterTicketOrderBean.ResponseObjBean> data) {
        super(R.layout.venues_order_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesEnterTicketOrderBean.ResponseObjBean item) {
        helper.setText(R.id.tv_order_no, item.getOrder_no());
        helper.setText(R.id.tv_phone_number, item.getPhone_number());
        helper.setText(R.id.tv_pay_time, item.getCreate_time());
        // The refund block is hidden first on every bind because rows are recycled; only the index
        // 3 and index 6 branches turn it back on and fill tv_refund_amount.
        helper.setVisible(R.id.ll_refund, false);
        helper.setText(R.id.tv_amount, "¥ " + item.getPay_amount());
        helper.setText(R.id.tv_checked, item.getVerify_num());
        // With 2 verified of 5 total, tv_checked reads "2" and tv_total reads "/5张".
        helper.setText(R.id.tv_total, "/" + item.getTotal_num() + "张");
        // A state matching none of the five positions leaves the status image as the layout or the
        // row's previous binding set it.
        if (Constants.ORDER_STATE_CODE[1].equals(item.getOrder_state())) {
            helper.setImageResource(R.id.iv_venues_order_list_status, R.drawable.ic_venues_order_list_payed);
        }else if(Constants.ORDER_STATE_CODE[4].equals(item.getOrder_state())){
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_venues_order_list_checked);
        }else if(Constants.ORDER_STATE_CODE[3].equals(item.getOrder_state())){
            helper.setVisible(R.id.ll_refund,true);
            helper.setText(R.id.tv_refund_amount, "¥ " + item.getRefund_amount());
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_venues_order_list_refunded);
        }else if(Constants.ORDER_STATE_CODE[5].equals(item.getOrder_state())){
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_venues_order_list_commented);
        }else if(Constants.ORDER_STATE_CODE[6].equals(item.getOrder_state())){
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_tuikuanzhong_order);
            helper.setVisible(R.id.ll_refund,true);
            helper.setText(R.id.tv_refund_amount, "¥ " + item.getRefund_amount());
        }
    }
}
