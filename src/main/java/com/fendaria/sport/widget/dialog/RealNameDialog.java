/*
 * Shows a centered, full-width prompt dialog. Its confirm text passes the tapped view to the
 * optional callback and then closes the dialog, while the close icon or a touch outside only
 * closes it. The constructor inflates and attaches the layout at once. The window width, gravity
 * and transparent background are applied later in onCreate, which runs on the first show.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;

/**
 * @Description: 实名认证弹窗
 */
public class RealNameDialog extends Dialog {

    private OnCallBackListener listener;
    private TextView tvContent;
    private TextView tvKnown;
    private ImageView ivClose;
    private Context context;

    public RealNameDialog(Context context, OnCallBackListener listener) {
        // The style resource gives the base dialog theme; width, gravity and background are then
        // overridden in initDialog.
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.listener = listener;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    /**
     * Must run after the window exists, which is why it is called from onCreate rather than from
     * the constructor.
     */
    private void initDialog() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        //去除dialog默认背景样式
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        // Inflated with a null parent, so the root's XML layout params are ignored; the window
        // params set in initDialog decide the width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_real_name_layout, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvKnown = view.findViewById(R.id.tv_known);
        ivClose = view.findViewById(R.id.iv_close);
        // The callback runs before dismiss, and a null listener still lets the button close the
        // dialog.
        tvKnown.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDataBack(v);
            }
            this.dismiss();
        });
        ivClose.setOnClickListener(v -> this.dismiss());
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(dialog -> {
            this.dismiss();
        });
    }

}
