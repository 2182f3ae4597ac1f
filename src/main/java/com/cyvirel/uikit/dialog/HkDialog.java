package com.cyvirel.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Base of the app's own dialogs: a plain window (no title bar, transparent background, the content
 * draws its own card) with a positive and a negative action. An action's listener answers whether
 * the dialog should close: true closes it, false keeps it open. An action without listener closes
 * the dialog. Cancelling (back key, touch outside) counts as the negative action.
 */
public class HkDialog extends Dialog {

    private HkDialogPositiveListener mPositiveListener;
    private HkDialogNegativeListener mNegativeListener;

    public HkDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mNegativeListener != null) {
                    mNegativeListener.onNegativeClick();
                }
            }
        });
    }

    void setPositiveListener(HkDialogPositiveListener listener) {
        mPositiveListener = listener;
    }

    void setNegativeListener(HkDialogNegativeListener listener) {
        mNegativeListener = listener;
    }

    void performPositive() {
        if (mPositiveListener == null || mPositiveListener.onPositiveClick()) {
            dismiss();
        }
    }

    void performNegative() {
        if (mNegativeListener == null || mNegativeListener.onNegativeClick()) {
            dismiss();
        }
    }

    public interface HkDialogPositiveListener {
        /** @return true to close the dialog */
        boolean onPositiveClick();
    }

    public interface HkDialogNegativeListener {
        /** @return true to close the dialog */
        boolean onNegativeClick();
    }
}
