/*
 * Centered dialog showing a redemption code and its QR image for either a coupon or a group-buy
 * voucher. The constructor inflates and binds the views, and onCreate widens the window. initData
 * must be called to fill the views; until then they show only the layout's defaults. initData can
 * be called again to reuse the dialog for another code.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.utils.image.GlideUtils;

public class CouponCodeDialog extends Dialog {

    private Context context;

    private TextView tvShibieCode;
    private ImageView ivQrcode;
    private LinearLayout llGroupon;
    private ImageView ivClose;
    private TextView tvGrouponInfo;

    public CouponCodeDialog(Context context) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and centered, with a transparent window background so the layout draws its
        // own card.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;//设置提示框的显示位置
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_code_layout, null);
        tvShibieCode = view.findViewById(R.id.tv_shibie_code);
        ivQrcode = view.findViewById(R.id.iv_qrcode);
        llGroupon = view.findViewById(R.id.ll_groupon);
        ivClose = view.findViewById(R.id.iv_close);
        tvGrouponInfo = view.findViewById(R.id.tv_groupon_info);

        ivClose.setOnClickListener(v ->
                dismiss()
        );

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public void initData(int class_type, String verify_code, String qrcode_url, String groupon_info) {
        //1 优惠券 2 团购券
        if (class_type == 1){
            llGroupon.setVisibility(View.GONE);
        }else {
            llGroupon.setVisibility(View.VISIBLE);
        }

        // The QR image is loaded with corner size 6 only when the URL is non-empty. An empty URL
        // leaves whatever image the view already holds.
        if (!TextUtils.isEmpty(qrcode_url))
            GlideUtils.loadImageViewRound(context, qrcode_url, ivQrcode,6, R.drawable.ic_queshengfang);

        tvShibieCode.setText(verify_code);
        // The group-buy text is set even for class_type 1, where it sits inside the hidden block.
        tvGrouponInfo.setText(groupon_info);
    }
}
