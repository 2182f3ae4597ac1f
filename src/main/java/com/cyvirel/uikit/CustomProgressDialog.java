package com.cyvirel.uikit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog of a page waiting for the network: a spinner and a message on a dark card
 * in the middle of the screen. The back key closes it, a touch outside does not.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView mMessageTv;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        card.addView(new ProgressBar(context));
        mMessageTv = new TextView(context);
        mMessageTv.setTextColor(Color.WHITE);
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageTv.setPadding(0, (int) (10 * density), 0, 0);
        mMessageTv.setText("加载中...");
        card.addView(mMessageTv);
        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
