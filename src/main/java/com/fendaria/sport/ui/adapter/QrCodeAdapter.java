/*
 * Binds ticket QR-code cards with the venue name, the validity range, the id code and a QR image
 * loaded through Glide. The ticket state then chooses a corner badge, and a refunded ticket's code
 * is also shown struck through. Taps on the venue area go to the adapter's child-click listener.
 */
package com.fendaria.sport.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.QrcodeBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * @description ：二维码
 **/
public class QrCodeAdapter extends BaseQuickAdapter<QrcodeBean.ResponseObjBean, BaseViewHolder> {

    public QrCodeAdapter(List<QrcodeBean.ResponseObjBean> data) {
        super(R.layout.qrcode_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QrcodeBean.ResponseObjBean item) {
        helper.addOnClickListener(R.id.ll_venues);
        // The badge is made visible again on every bind because state "1" hides it, and a recycled
        // row could otherwise stay hidden.
        helper.setVisible(R.id.iv_qrcode_top,true);
        helper.setText(R.id.venue_name, item.getVenue_name());
        // Example: begin and end dates are joined with "-", giving begin-end with no extra
        // spacing.
        helper.setText(R.id.valid_time,item.getCan_use_begin_date()+"-"+item.getCan_use_end_date());
        TextView view = helper.getView(R.id.qr_code_text);
        // Clearing every paint flag removes a strike-through left by an earlier refunded ticket on
        // this holder. It also turns off anti-aliasing.
        view.getPaint().setFlags(0);
        helper.setText(R.id.qr_code_text, item.getId_code());
        GlideUtils.loadImageView(mContext,item.getQr_code(),(ImageView) helper.getView(R.id.iv_qrcode));
        // 状态：1未验证，2已验证，4已退款，5已过期，6待开始
        if("1".equals(item.getTicket_state())){
            helper.setVisible(R.id.iv_qrcode_top,false);
        }else if("2".equals(item.getTicket_state())){
            helper.setImageResource(R.id.iv_qrcode_top,R.drawable.bg_yiyanzheng);
        }else if ("4".equals(item.getTicket_state())){
            helper.setImageResource(R.id.iv_qrcode_top,R.drawable.bg_yituikuan);
            TextView qr_code_text = helper.getView(R.id.qr_code_text);
            // Anti-aliasing is set again together with strike-through, because the reset above
            // cleared it.
            qr_code_text.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }else if ("5".equals(item.getTicket_state())){
            helper.setImageResource(R.id.iv_qrcode_top,R.drawable.bg_yiguoqi);
        }else if ("6".equals(item.getTicket_state())){
            helper.setImageResource(R.id.iv_qrcode_top,R.drawable.bg_daikaishi);
        }
    }
}
