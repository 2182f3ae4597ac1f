package com.fendaria.sport.utils;

import android.view.View;

/**
 * Button click of the liveness check's alert dialog.
 */
public interface OcrAlertDialogListener {
    void onClick(View v);
}
