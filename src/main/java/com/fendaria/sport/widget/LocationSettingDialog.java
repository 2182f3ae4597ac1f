/*
 * Builds its whole layout in code in the constructor: a white rounded card with the message on top
 * and a row of two equal-width text buttons under it. Both buttons dismiss the dialog first, and
 * the settings button then starts the system app-details screen for this package. The window
 * background is made transparent so that only the rounded card shows.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells that the location permission is off: "取消" closes the dialog, "去设置" opens this app's
 * page in the system settings, where the permission can be turned on.
 */
public class LocationSettingDialog extends Dialog {

    public LocationSettingDialog(final Context context) {
        super(context);
        // The title feature must be dropped before setContentView; the framework refuses the
        // request afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp values multiplied by the density; at density 2 the 8 dp corner radius
        // is 16 px and the 24 dp padding is 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);

        TextView msg = new TextView(context);
        msg.setText("定位权限未开启，请在设置中打开定位权限");
        msg.setGravity(Gravity.CENTER);
        msg.setTextColor(Color.parseColor("#333333"));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (24 * density);
        msg.setPadding(padding, padding, padding, padding);
        card.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = newAction(context, "取消", Color.parseColor("#666666"));
        TextView goSetting = newAction(context, "去设置", Color.parseColor("#FF0768"));
        int height = (int) (48 * density);
        // Width 0 with weight 1 on both buttons splits the row in half, whatever the label
        // lengths.
        actions.addView(cancel, new LinearLayout.LayoutParams(0, height, 1));
        actions.addView(goSetting, new LinearLayout.LayoutParams(0, height, 1));
        card.addView(actions);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        goSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // The context may not be an activity, so the new-task flag lets startActivity work
                // from any context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // Without a transparent window background, the dialog's default frame would show
            // around the card's rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Makes one centred 16 sp text button; the caller adds the click listener and the layout
     * params.
     */
    private static TextView newAction(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }
}
