// Stand-in for the Umeng analytics SDK (a vendor analytics service): the served jar's classes fail
// bytecode verification under Robolectric, so page timing is only written to the log here.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }
}
