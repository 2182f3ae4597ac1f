/*
 * Dialog that shows a scrollable pledge text with an agreement checkbox and lets the user continue
 * only once the box is checked. The checkbox listener recolours the next button. onClick calls the
 * listener's doNext and dismisses only when the box is checked and a listener exists; otherwise a
 * toast asks the user to read and agree first. onCreate widens the window to full width, centres
 * it and clears its background.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;
import com.fendaria.sport.utils.UIUtils;
import com.socks.library.KLog;

public class CommitmentDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageView closeImg;

    private TextView contentView;

    private SuperTextView nextButton;

    private CheckBox checkBox;//checkBox:是否同意承诺书

    /**
     * Receives doNext when the user proceeds. If it is null, pressing next only shows the toast.
     */
    private CommitDialogListener callBack;

    public CommitmentDialog(Context context, CommitDialogListener commitDialogListener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        callBack = commitDialogListener;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//弹框的宽度
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置背景透明
    }

    /**
     * Called from the constructor, so the layout and all listeners exist before show() or
     * onCreate.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.commitment_layout, null);
        closeImg = (ImageView) view.findViewById(R.id.comit_close);
        closeImg.setOnClickListener(this);

        contentView = (TextView) view.findViewById(R.id.commit_contentView);
        // ScrollingMovementMethod lets a long pledge text scroll inside the TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        nextButton = (SuperTextView) view.findViewById(R.id.commit_nextButton);
        nextButton.setOnClickListener(this);

        checkBox = (CheckBox) view.findViewById(R.id.commit_checkBox);
        // Only changes the button's colour. Whether the user may proceed is decided again in
        // onClick from checkBox.isChecked().
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            KLog.e("是否选中；" + isChecked);
            if (isChecked) {
                nextButton.setSolid(Color.parseColor("#FF0768"));
            } else {
                nextButton.setSolid(Color.parseColor("#B6B6B6"));
            }
        });

        setContentView(view);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comit_close: {
                dismiss();
            }
            break;
            case R.id.commit_nextButton: {
                // doNext runs before dismiss, so the listener acts while the dialog is still
                // showing.
                if (checkBox.isChecked() && callBack != null) {
                    callBack.doNext();
                    dismiss();
                } else {
                    UIUtils.showToast("请先阅读并同意参赛承诺书");
                }
            }
            break;
            default:
                break;
        }
    }

    public interface CommitDialogListener {
        void doNext();

    }
}
