/*
 * Runs the same confirm flow as the delete dialog, with its own layout and theme and its window
 * stretched to full width. Close, cancel and confirm all dismiss, and only confirm calls
 * deleteCallback. The view is built in the constructor, while window sizing waits for onCreate,
 * which runs on first show.
 */
package com.fendaria.sport.widget;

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
import com.fendaria.sport.listener.DeleteListener;

public class DismissDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DeleteListener callBack;
    private ImageView closeImg;
    private TextView cancelButton ,sureButton;

    public DismissDialog(Context context, DeleteListener callBack) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.callBack = callBack;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window params are changed here rather than in the constructor and are applied as the
        // dialog is created for display.
        initDialog();
    }

    private void initDialog(){
        Window dialogWindow= this.getWindow();
        // Without a window, the default size and gravity are kept.
        if (null == dialogWindow){
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is forced; the height keeps whatever the theme and content give.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dismiss_dialog_layout, null);
        // The layout reuses the delDialog_ ids, so onClick matches the confirm button by the same
        // id the delete dialog uses.
        closeImg = (ImageView) view.findViewById(R.id.delDialog_close);
        sureButton = (TextView) view.findViewById(R.id.delDialog_sureButton);
        cancelButton = (TextView) view.findViewById(R.id.delDialog_cancelButton);
        closeImg.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delDialog_sureButton){
            if (callBack != null) {
                callBack.deleteCallback();
            }
        }
        dismiss();
    }
}
