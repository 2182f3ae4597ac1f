/*
 * Confirmation dialog with a hint text and confirm, cancel and close controls. Any click on one of
 * the three controls dismisses the dialog, and only the confirm view first calls the listener's
 * deleteCallback. The setters change the hint text, its appearance and the cancel view's
 * visibility. They work any time after construction because initView runs in the constructor.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.DeleteListener;

public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView tv_confirm;//确定按钮

    private TextView tv_cancel;//取消按钮

    private ImageView iv_close;

    private DeleteListener callBack;

    private TextView tv_hint;//显示的提示文字内容

    public ConfirmCancelDialog(Context context, DeleteListener deleteListener) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        callBack = deleteListener;
        initView();
    }

    public void setHint(String hint) {
        tv_hint.setText(hint);
    }

    public void setHintTextAppearance(int textAppearance) {
        // Passes the stored context, the form of setTextAppearance that older API levels require.
        tv_hint.setTextAppearance(context, textAppearance);
    }

    /**
     * Takes View visibility constants such as View.GONE, for example to offer only the confirm
     * option.
     */
    public void setCancelVisibility(int visibility) {
        tv_cancel.setVisibility(visibility);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_cancel_layout, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setContentView(view);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Confirm calls deleteCallback only when a listener is set; close and cancel just dismiss.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (callBack != null) {
                callBack.deleteCallback();
            }
        }
        dismiss();
    }
}
