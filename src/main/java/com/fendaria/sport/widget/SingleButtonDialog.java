/*
 * Prompt dialog with one confirm button and a close icon. Confirm calls deleteCallback on the
 * given listener and then dismisses, while close only dismisses. Because the views are inflated
 * and wired in the constructor, the hint text and its appearance can be changed any time after
 * construction.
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

/**
 * 单个按钮提示弹框
 */
public class SingleButtonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DeleteListener callBack;
    private ImageView iv_close;
    private TextView tv_confirm;
    private TextView tv_hint;

    public SingleButtonDialog(Context context, DeleteListener callBack) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.callBack = callBack;
        initView();
    }

    public void setHint(String hint){
        tv_hint.setText(hint);
    }

    public void setHintTextAppearance(int textAppearance){
        // Uses the (Context, int) form of setTextAppearance, which takes a style resource id.
        tv_hint.setTextAppearance(context,textAppearance);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_layout, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        setContentView(view);
        // Touching outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A null listener is allowed; the dialog still dismisses.
        if (id == R.id.tv_confirm){
            if (callBack != null) {
                callBack.deleteCallback();
            }
        }
        dismiss();
    }
}
