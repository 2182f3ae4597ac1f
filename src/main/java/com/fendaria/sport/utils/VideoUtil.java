package com.fendaria.sport.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video compression before upload. Stand-in: there is no video encoder on this platform, so it
 * makes no compressed copy. A video given by file path is reported as "" at once and the caller
 * uploads the original file; a media-store video (a content Uri, as pickers give on Android 10 and
 * later) has no path, so its bytes are copied unchanged into the cache, as the encoder's output
 * would be, and that copy is reported.
 */
public class VideoUtil {

    /** Called with the path of the compressed copy, or "" when there is none. */
    public interface OnScaleListener {
        void onScaled(String videoPath);
    }

    public void executeScaleVideo(Activity activity, Uri video, long durationMs, OnScaleListener listener) {
        if (!ContentResolver.SCHEME_CONTENT.equals(video.getScheme())) {
            listener.onScaled("");
            return;
        }
        String name = "video.mp4";
        try (Cursor row = activity.getContentResolver().query(video, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (row != null && row.moveToFirst() && row.getString(0) != null) {
                name = new File(row.getString(0)).getName();
            }
        }
        File copy = new File(activity.getCacheDir(), name);
        try (InputStream in = activity.getContentResolver().openInputStream(video); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            listener.onScaled("");
            return;
        }
        listener.onScaled(copy.getPath());
    }
}
