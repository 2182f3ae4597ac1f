/*
 * Detects Samsung devices from the build's manufacturer or brand, ignoring case.
 */
package com.cyvirel.uikit.util;

import android.os.Build;

public class RomUtils {

    private RomUtils() {
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }
}
