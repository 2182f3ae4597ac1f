/*
 * Shows a centered account notice dialog with a confirm text, a close icon and closing on an
 * outside touch. The dismiss listener also calls the callback, passing the dialog itself. As a
 * result, every way of closing reaches the listener. Confirm reaches it twice: first with the
 * tapped view, then with the dialog when dismiss fires. Window sizing is applied in onCreate on
 * the first show.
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
 * @Description: 用户冻结账户提示
 */
public class UserFrozenDialog extends Dialog {

    private OnCallBackListener listener;
    private TextView tvContent;
    private TextView tvKnown;
    private ImageView ivClose;
    private Context context;

    public UserFrozenDialog(Context context, OnCallBackListener listener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_frozen_layout, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvKnown = view.findViewById(R.id.tv_known);
        ivClose = view.findViewById(R.id.iv_close);
        // After onDataBack(v), the dismiss call below also sets off the dismiss listener, which
        // calls onDataBack again with the dialog.
        tvKnown.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDataBack(v);
            }
            this.dismiss();
        });
        ivClose.setOnClickListener(v -> this.dismiss());
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Runs for the close icon, for an outside touch and for confirm alike. Callers can tell
        // which call is which by the argument, a View or the dialog.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDataBack(dialog);
            }
        });
    }

}
