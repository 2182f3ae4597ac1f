package com.fendaria.sport.utils;

import android.app.Activity;
import android.net.Uri;

/**
 * Video compression before upload. Stand-in: there is no video encoder on this platform, so it
 * makes no compressed copy and reports "" at once; the caller then uploads the original file.
 */
public class VideoUtil {

    /** Called with the path of the compressed copy, or "" when there is none. */
    public interface OnScaleListener {
        void onScaled(String videoPath);
    }

    public void executeScaleVideo(Activity activity, Uri video, long durationMs, OnScaleListener listener) {
        listener.onScaled("");
    }
}
