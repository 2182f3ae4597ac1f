/*
 * Builds the whole dialog in code inside the constructor: a white card with rounded corners
 * holding the message, a thin divider and a button row. setMsg changes the message afterwards, and
 * show sizes the window once it is on screen. Clicks on the button go through the inner listener,
 * which closes the dialog before handing the click on.
 */
package com.fendaria.sport.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaria.sport.utils.OcrAlertDialogListener;

/**
 * The dialog of an interrupted liveness check: the reason, and one button that closes the dialog
 * and hands the click to the listener, which starts the check again. It cannot be cancelled by
 * the back key or a touch outside, so the check is only resumed through the button.
 */
public class OcrAlertDialog extends Dialog {

    /**
     * Kept as a field so that setMsg can replace the text after construction.
     */
    private final TextView mMsgTv;

    public OcrAlertDialog(Context context, String msg, final OcrAlertDialogListener listener) {
        super(context);
        // Must run before setContentView below, since a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Turns dp into pixels: at a density of 3, the 8 dp radius is 24 px and the 24 dp padding
        // is 72 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);

        mMsgTv = new TextView(context);
        mMsgTv.setGravity(Gravity.CENTER);
        mMsgTv.setTextColor(Color.parseColor("#333333"));
        mMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (24 * density);
        mMsgTv.setPadding(padding, padding, padding, padding);
        mMsgTv.setText(msg);
        card.addView(mMsgTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The height of 1 is in raw pixels and is not scaled by density, so the divider stays one
        // pixel thick on every screen.
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView retry = new TextView(context);
        retry.setText("重新检测");
        retry.setGravity(Gravity.CENTER);
        retry.setTextColor(Color.parseColor("#FF0768"));
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        card.addView(retry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then hands on the click; with a null listener the button only
                // closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // Makes the window behind the card transparent, so only the card's rounded corners
            // show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        mMsgTv.setText(msg);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The window width is set once the dialog is showing: a screen 1080 px wide gives 864
            // px, and the height still follows the card.
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (width * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
