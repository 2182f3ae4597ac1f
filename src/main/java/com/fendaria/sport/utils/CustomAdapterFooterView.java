/*
 * Builds the footer entirely in code, without a layout file, so it can be created from just a
 * Context.
 */
package com.fendaria.sport.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Footer of a list that has no more pages: a centred grey "没有更多了".
 */
public class CustomAdapterFooterView extends AppCompatTextView {

    public CustomAdapterFooterView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The 15 dp padding is converted to pixels and rounded; at density 2.0 that is 30 px above
        // and below.
        int pad = Math.round(15 * density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(0, pad, 0, pad);
        // With one argument the size is read as sp, so it follows the user's font-size setting.
        setTextSize(13);
        setTextColor(0xFF999999);
        setText("没有更多了");
    }
}
