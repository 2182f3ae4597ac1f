package com.hk.util;

import android.content.Context;

public class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * Scaled pixels to pixels, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
