/*
 * Dialog for typing and sending a danmaku comment. The constructor inflates the layout and wires
 * every listener, and showDialog shows the dialog and then opens the keyboard. Sending passes
 * non-empty text to the registered listener, clears the field and dismisses. Tapping the root
 * layout or closing the keyboard also dismisses, and any dismissal calls CommonUtil.hideNavKey.
 */
package com.hk.talroro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.wellerex.R;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class DanMuEditDialog extends Dialog implements View.OnClickListener {
    private TextView tv_send;
    private EditText et_send;
    private TextView text_num;
    private Context context;
    private String log_tag="DanMuEditDialog";
    /**
     * Receives the sent text; it is optional, because onClick skips the call when it is null.
     */
    private HkVideoPlayer.onDanMuSendListerer onDanMuSendListerer;

    private KeyboardListenRelativeLayout rootLayout;


    public HkVideoPlayer.onDanMuSendListerer getOnDanMuSendListerer() {
        return onDanMuSendListerer;
    }

    public void setOnDanMuSendListerer(HkVideoPlayer.onDanMuSendListerer onDanMuSendListerer) {
        this.onDanMuSendListerer = onDanMuSendListerer;
    }

    public DanMuEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initUI();
    }

    private void initUI() {
        // Inflated with a null parent, so the view is attached only through setContentView below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.add_danmu_layout, null, false);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        et_send = (EditText) view.findViewById(R.id.et_send);
        text_num = (TextView) view.findViewById(R.id.text_num);
        rootLayout = (KeyboardListenRelativeLayout) view.findViewById(R.id.danmu_editLayout);
        // Makes the dialog window's status bar area translucent before the content is set.
        QMUIStatusBarHelper.translucent(getWindow());
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtil.hideNavKey(context);
            }
        });
        // A tap on the root layout counts as an outside tap: the keyboard is hidden first, then
        // the dialog is dismissed.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIKeyboardHelper.hideKeyboard(et_send);
                dismiss();
            }
        });
        rootLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override

            public void onKeyboardStateChanged(int state) {
                // -2：键盘收起
                if(state==-2)
                {
                    // Closing the keyboard closes the dialog too, so the input bar never stays on
                    // screen without it.
                    dismiss();
                }
            }
        });
        et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 60 characters remain, counted as String length; for example,
                // 12 typed characters display 48.
                text_num.setText("" + (60 - s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                CharSequence text = et_send.getText();
                // Whitespace-only text passes this check, because TextUtils.isEmpty tests only for
                // null or zero length.
                if (text != null && !TextUtils.isEmpty(text.toString())) {
                    QMUIKeyboardHelper.hideKeyboard(et_send);
                    if (onDanMuSendListerer != null) {
                        onDanMuSendListerer.sendDanMu(text.toString());
                    }
                    // Clearing here fires the text watcher, which resets the counter to 60, so the
                    // next showDialog starts empty.
                    et_send.setText("");
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入内容后发送！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void showDialog()
    {
        show();
        // Asks QMUI to show the keyboard for the field after a 100 ms delay, once the dialog is
        // showing.
        QMUIKeyboardHelper.showKeyboard(et_send,100);
    }
}
