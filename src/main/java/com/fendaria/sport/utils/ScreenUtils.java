package com.fendaria.sport.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /** Screen width in px. */
    public static int getScreenWidth() {
        return UIUtils.getResource().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight() {
        return UIUtils.getResource().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in px, 0 when the system does not define one. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
