// Stands in for AppUpdate (com.vector.update_app, not served here): asks the update URL whether there is a newer version, downloads the apk
// and hands it to the installer. Callbacks come on the main thread.
package com.vector.update_app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {

    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateAppBean updateApp;
    private volatile boolean cancelled;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            callback.noNewApp("activity, httpManager and updateUrl must be set");
            return;
        }
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        UpdateAppBean bean;
                        try {
                            bean = callback.parseJson(result);
                        } catch (RuntimeException e) {
                            callback.noNewApp("解析出错: " + e.getMessage());
                            return;
                        }
                        if (bean != null && bean.isUpdate()) {
                            updateApp = bean;
                            callback.hasNewApp(bean, UpdateAppManager.this);
                        } else {
                            callback.noNewApp("没有新版本");
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.noNewApp(error);
                    }
                });
            }
        });
    }

    /** Downloads the apk the last check found. */
    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || TextUtils.isEmpty(updateApp.getApkFileUrl())) {
            callback.onError("没有可下载的新版本");
            return;
        }
        cancelled = false;
        String url = updateApp.getApkFileUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update_" + updateApp.getNewVersion() + ".apk";
        }
        File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(base, "update");
        dir.mkdirs();
        callback.onStart();
        httpManager.download(url, dir.getAbsolutePath(), name, new HttpManager.FileCallback() {
            private boolean maxSet;

            @Override
            public void onBefore() {
            }

            @Override
            public void onProgress(final float progress, final long total) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        if (!maxSet) {
                            maxSet = true;
                            callback.setMax(total);
                        }
                        callback.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onResponse(final File file) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                            install(file, callback);
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            callback.onError(error);
                        }
                    }
                });
            }
        });
    }

    /** Stops reporting the running download; its callback hears nothing more. */
    public void cancelDownload() {
        cancelled = true;
    }

    private void install(File apk, DownloadService.DownloadCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onError("无法安装: " + e.getMessage());
        }
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** No notification-bar progress (the stand-in never shows one). */
        public Builder dismissNotificationProgress() {
            return this;
        }

        /**
         * Builds even when the activity, HttpManager or update URL is missing, and checkNewApp
         * then reports that to noNewApp; the library's build() throws a NullPointerException
         * instead.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
