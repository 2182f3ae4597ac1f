package com.fendaria.sport.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaria.sport.app.MyApp;

/**
 * 界面相关的工具：上下文、资源、尺寸换算、Toast、主线程任务。
 * Toasts may be asked for from any thread; they are shown on the main thread.
 */
public class UIUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The application context. */
    public static Context getContext() {
        return MyApp.getContext();
    }

    public static Resources getResource() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    public static int getColor(int resId) {
        return getResource().getColor(resId);
    }

    /** dp to px, rounded to the nearest pixel, e.g. 4 dp at density 2.0 give 8. */
    public static int dip2Px(int dip) {
        float density = getResource().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return getResource().getDisplayMetrics().widthPixels;
    }

    /** Runs task on the main thread after delayMillis. */
    public static void postTaskDelay(Runnable task, int delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Short toast. */
    public static void showToast(final String msg) {
        showToastWithGravity(msg, 0, Toast.LENGTH_SHORT);
    }

    /** Short toast at gravity (e.g. Gravity.CENTER); 0 keeps the system position. */
    public static void showToast(final String msg, final int gravity) {
        showToastWithGravity(msg, gravity, Toast.LENGTH_SHORT);
    }

    /** Toast at gravity (0 keeps the system position) for duration (Toast.LENGTH_SHORT/LONG). */
    public static void showToastWithGravity(final String msg, final int gravity, final int duration) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), msg, duration);
                if (gravity != 0) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        });
    }

    /**
     * Centred toast with its own dark rounded background and white text, for messages that must
     * stand out over a form. duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static void showToastWithBackGround(final String msg, final int duration) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                TextView text = new TextView(context);
                text.setText(msg);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                int pad = dip2Px(12);
                text.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xCC000000);
                bg.setCornerRadius(dip2Px(6));
                text.setBackground(bg);
                Toast toast = new Toast(context);
                toast.setView(text);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /** Puts text on the clipboard (the caller shows its own message). */
    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
