/*
 * Shows a full-screen guide overlay whose content container can be pushed down by a top offset
 * from the caller. Tapping its button stores 1 under IS_COUPON through PreUtils and closes the
 * overlay. The layout and offset are applied in the constructor, while the full-screen window size
 * is set in onCreate on the first show.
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
import android.widget.LinearLayout;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.utils.PreUtils;

/**
 * @Description: 用户引导弹窗
 */
public class UserLeaderDialog extends Dialog {

    private OnCallBackListener listener;
    private Context context;
    private int left;
    private int top;
    private boolean isLiuHai;

    /**
     * top becomes the container's top margin in pixels, and only when isLiuHai is false; when it
     * is true, the margin from the XML is kept.
     */
    public UserLeaderDialog(Context context, OnCallBackListener listener, int left, int top, boolean isLiuHai) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.listener = listener;
        this.left = left;
        this.top = top;
        this.isLiuHai = isLiuHai;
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
        // Both dimensions match the parent so the overlay covers the screen, and the container's
        // margin is measured from the top of the window content.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        //去除dialog默认背景样式
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_leader_layout, null);
        LinearLayout containerLayout = view.findViewById(R.id.containerLayout);
        if (!isLiuHai) {
            // The cast requires containerLayout to sit directly inside a LinearLayout in the XML;
            // any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
            layoutParams.topMargin = top;
            // Setting the params again is needed so that the changed margin triggers a new layout.
            containerLayout.setLayoutParams(layoutParams);
        }
        ImageView tv_know = view.findViewById(R.id.knowButton);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is stored before dismiss, so it is saved even if the dialog's owner
                // goes away right after closing.
                PreUtils.putInt("IS_COUPON", 1);
                UserLeaderDialog.this.dismiss();
            }
        });
        setContentView(view);
    }

}
