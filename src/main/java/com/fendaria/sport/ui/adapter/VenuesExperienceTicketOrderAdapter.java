/*
 * Binds one experience coupon order row with its QR code text, phone and receive time. It also
 * sets a status icon by comparing the coupon state with positions 1 to 3 of
 * Constants.EXPERIENCE_ORDER_CODE.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.VenuesExperienceTicketOrderBean;

import java.util.List;

public class VenuesExperienceTicketOrderAdapter extends BaseQuickAdapter<VenuesExperienceTicketOrderBean.ResponseObjBean, BaseViewHolder> {

    public VenuesExperienceTicketOrderAdapter(List<VenuesExperienceTicketOrderBean.ResponseObjBean> data) {
        super(R.layout.venues_experience_order_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesExperienceTicketOrderBean.ResponseObjBean item) {
        helper.setText(R.id.tv_qr_code, item.getQr_code());
        helper.setText(R.id.tv_phone_number, item.getPhone_number());
        helper.setText(R.id.tv_receive_time, item.getReceive_time());
        // Position 0 of the code array is never tested. A state matching none of positions 1 to 3
        // leaves the status image as the layout or the previous binding left it, since the image
        // is not reset here.
        if (Constants.EXPERIENCE_ORDER_CODE[1].equals(item.getCoupon_state())) {
            helper.setImageResource(R.id.iv_venues_order_list_status, R.drawable.ic_experience_yiyanzheng);
        }else if(Constants.EXPERIENCE_ORDER_CODE[2].equals(item.getCoupon_state())){
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_experience_yilingqu);
        }else if(Constants.EXPERIENCE_ORDER_CODE[3].equals(item.getCoupon_state())){
            helper.setImageResource(R.id.iv_venues_order_list_status,R.drawable.ic_experience_yilguoqi);
        }
    }

}
