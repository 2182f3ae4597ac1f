/*
 * Logs the hot-fix callbacks under the tag Robust: fetch, apply and log messages at debug level,
 * exceptions at error level.
 */
package com.fendaria.sport;

import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;

import java.util.List;

/**
 * Logs the progress of the hot-fix run.
 */
public class RobustCallBackSample implements RobustCallBack {

    private static final String TAG = "Robust";

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        // A null patch list is logged as 0 patches instead of failing.
        Log.d(TAG, "patch list fetched: " + result + ", " + (patches == null ? 0 : patches.size()) + " patches");
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        Log.d(TAG, "patch fetched: " + result);
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        Log.d(TAG, "patch applied: " + result);
    }

    @Override
    public void logNotify(String log, String where) {
        // The message is prefixed with where it came from.
        Log.d(TAG, where + ": " + log);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        // Passing the throwable to Log.e keeps its stack trace in the log.
        Log.e(TAG, where, throwable);
    }
}
