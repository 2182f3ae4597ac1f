package com.fendaria.sport.utils;

import android.graphics.Color;

/**
 * 颜色渐变计算
 */
public class ColorUtils {

    /**
     * Colour between startColor and endColor at fraction (0 gives startColor, 1 endColor),
     * each channel including alpha mixed linearly. Fractions outside 0..1 are clamped.
     */
    public static int caculateColor(int startColor, int endColor, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * f);
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * f);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * f);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * f);
        return Color.argb(a, r, g, b);
    }
}
