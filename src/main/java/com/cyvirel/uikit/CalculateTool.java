package com.cyvirel.uikit;

import android.content.Context;

public class CalculateTool {

    private CalculateTool() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
