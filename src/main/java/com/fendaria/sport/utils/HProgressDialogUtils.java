package com.fendaria.sport.utils;

import android.app.Dialog;

/**
 * Holds the one download-progress dialog of the update check, so any step of the download can
 * close it.
 */
public class HProgressDialogUtils {

    private static Dialog dialog;

    /** Closes the progress dialog when one is showing. */
    public static void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
