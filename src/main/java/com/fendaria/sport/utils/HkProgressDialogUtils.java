/*
 * Manages a single app-wide update-progress dialog held in static fields and exposes its numeric
 * progress bar through getNpb_update. showHorizontalProgressDialog dismisses any existing dialog
 * and rebuilds it from the update layout. It wires one button that sends the user to the home
 * screen and a close button that cancels the download through UpdateAppManager and ends the
 * process. cancel dismisses the dialog and drops the reference.
 */
package com.fendaria.sport.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fendaria.sport.R;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.view.NumberProgressBar;

public class HkProgressDialogUtils {

    /**
     * Static, so only one dialog exists at a time; it keeps the activity's dialog alive until
     * cancel clears it.
     */
    private static AlertDialog alertDialog;

    /**
     * Set each time the dialog is built and not cleared by cancel, so it can still point at the
     * bar of a dismissed dialog.
     */
    private static NumberProgressBar npb_update;

    public static NumberProgressBar getNpb_update() {
        return npb_update;
    }

    /**
     * The class only holds static members; the constructor throws to block instances, including
     * reflective ones.
     */
    private HkProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示进度条对话框
     */
    public static void showHorizontalProgressDialog(Activity context, String content, boolean isHorizontal, final UpdateAppManager updateAppManager) {
        // Because cancel sets alertDialog to null, the null check below always passes, and a fresh
        // view and dialog are built on every call.
        HkProgressDialogUtils.cancel();
        if (alertDialog == null) {
            //将布局设置给Dialog
            View view = View.inflate(context, R.layout.hk_sport_update_progress, null);
            view.findViewById(R.id.tv_update_background).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; alertDialog stays set until cancel is called, and
                    // the app moves to the background rather than closing.
                    alertDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels the download and dismisses the dialog before terminating the app's
                    // own process.
                    updateAppManager.cancelDownload();
                    alertDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            npb_update = (NumberProgressBar) view.findViewById(R.id.npb_update);
            // Uses the app's AlertDialog style; outside taps are ignored below, but the back key
            // is not blocked here.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
            builder.setView(view);

            alertDialog = builder.create();//获取dialog
            alertDialog.setCanceledOnTouchOutside(false);
        }
        //显示出来
        alertDialog.show();

    }

    /**
     * 隐藏对话框
     */
    public static void cancel() {
        // Does nothing when no dialog exists; setting the field to null lets the next show build a
        // new dialog.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public static void setProgress(int progress) {
        if (alertDialog == null) {

        } else {

        }
    }


}
