// Stands in for AppUpdate (com.vector.update_app, not served here): the download's progress callback (the manager downloads through the app's HttpManager).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void setMax(long total);

        /** The apk is saved; return true to have it installed. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Before installing: return true if the app installs it itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
