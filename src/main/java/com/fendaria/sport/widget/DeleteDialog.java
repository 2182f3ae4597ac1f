/*
 * Confirmation dialog with close, cancel and confirm controls from one layout. Any of them
 * dismisses it, and only confirm first calls deleteCallback on the given listener. Views are
 * inflated and wired in the constructor, so the dialog is complete as soon as it is built.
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

public class DeleteDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DeleteListener callBack;
    private ImageView closeImg;
    private TextView cancelButton ,sureButton;

    public DeleteDialog(Context context, DeleteListener callBack) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.callBack = callBack;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.delete_dialog_layout, null);
        closeImg = (ImageView) view.findViewById(R.id.delDialog_close);
        sureButton = (TextView) view.findViewById(R.id.delDialog_sureButton);
        cancelButton = (TextView) view.findViewById(R.id.delDialog_cancelButton);
        closeImg.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(view);
        // Touching outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and cancel share this path: they skip the callback and just dismiss. A null
        // listener is allowed.
        if (id == R.id.delDialog_sureButton){
            if (callBack != null) {
                callBack.deleteCallback();
            }
        }
        dismiss();
    }
}
