// Stand-in for the Weibo SDK's UIUtils (com.sina.weibo.sdk.utils): the one helper the app calls, a plain Android toast.
package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    /** Shows text as a toast; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
