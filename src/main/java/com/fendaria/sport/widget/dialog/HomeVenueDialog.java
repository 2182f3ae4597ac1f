/*
 * Centered promo dialog for one venue, showing a rounded thumbnail, a formatted line naming the
 * venue, a close button and a button to view the venue. The view button notifies the optional
 * listener, opens VenuesDetailActivity for that venue and dismisses the dialog. Everything is
 * built in the constructor from the VenueInfoBean, so the bean must be non-null; onCreate only
 * adjusts the window.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeVenueDialog extends Dialog {

    private Context context;
    /**
     * Raw type, and optional; it is called only from the view button, with the clicked View as its
     * data.
     */
    private OnCallBackListener listener;
    private BookVenueBean.VenueInfoBean venueInfoBean;

    private RatioImageView ivThumb;
    private TextView tvContent;
    private TextView tvViewVenue;
    private ImageView ivClose;

    public HomeVenueDialog(Context context, BookVenueBean.VenueInfoBean venueInfoBean, OnCallBackListener listener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.listener = listener;
        this.venueInfoBean = venueInfoBean;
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
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;//设置提示框的显示位置
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_venue_layout, null);
        ivThumb = view.findViewById(R.id.iv_thumb);
        tvContent = view.findViewById(R.id.tv_content);
        tvViewVenue = view.findViewById(R.id.tv_view_venue);
        ivClose = view.findViewById(R.id.iv_close);

        // The order is: notify the listener, start the detail screen with the venue id under
        // venuesId, then dismiss.
        tvViewVenue.setOnClickListener(v -> {
            if (listener != null)
                listener.onDataBack(v);

            Intent intent = new Intent(context, VenuesDetailActivity.class);
            // NEW_TASK lets the start succeed even when the supplied context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("venuesId", venueInfoBean.getVenue_id());
            context.startActivity(intent);
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // The corner size is 6dp converted to pixels for this device's density.
        GlideUtils.loadImageViewSpecificCorners(context, venueInfoBean.getPic_path(), ivThumb
                , QMUIDisplayHelper.dp2px(context, 6), R.mipmap.img_zixunzhanweitu);

        // The venue name fills the format slot of the venue_book_info string, so that resource
        // must contain exactly one matching placeholder.
        tvContent.setText(String.format(context.getResources().getString(R.string.venue_book_info), venueInfoBean.getVenue_name()));

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

}
