/*
 * Binds one venue order row in the shared order list item layout with the order number, phone, pay
 * time and pay amount. It then picks a status icon by comparing the order state with fixed
 * positions of Constants.ORDER_STATE_CODE. The state mapping matches the entry-ticket order
 * adapter, which uses the same layout.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.VenuesOrderListBean;

import java.util.List;

public class VenuesOrderListAdapter extends BaseQuickAdapter<VenuesOrderListBean.ResponseObjBean, BaseViewHolder> {

    public VenuesOrderListAdapter(List<VenuesOrderListBean.ResponseObjBean> data) {
        super(R.layout.venues_order_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesOrderListBean.ResponseObjBean item) {
        helper.setText(R.id.tv_order_no, item.getOrder_no());
        helper.setText(R.id.tv_phone_number, item.getPhone_number());
        helper.setText(R.id.tv_pay_time, item.getPay_time());
        helper.setText(R.id.tv_amount, "¥ " + item.getPay_amount());
        // The refund block is reset on every bind because rows are recycled. Only the branches for
        // positions 3 and 6 show it and fill tv_refund_amount.
        helper.setVisible(R.id.ll_refund,false);
        // Positions 0 and 2 are not tested. Such a state, or any other unmatched one, leaves the
        // status image as the layout or the previous binding left it.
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
