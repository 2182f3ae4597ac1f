/*
 * Implements the update library's HttpManager over one shared OkHttpClient. GET puts the params in
 * the query string and POST sends them as a form body; both go through enqueueString, which reads
 * the whole body on OkHttp's worker thread and posts the text or an error back through the
 * main-looper Handler. download streams the response to path/fileName in 8 KB chunks, posting
 * progress per chunk and the file at the end. A URL that can't be parsed is reported at once, on
 * the caller's thread.
 */
package com.fendaria.sport.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP for the app-update check and the APK download, over OkHttp. Results are delivered on the
 * main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * Shared by every instance, so all calls reuse one connection pool; a read that stalls for 30
     * s fails through onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // HttpUrl.parse returns null when the string is not an http or https URL, so no request is
        // made.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueueString(new Request.Builder().url(b.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException on a malformed URL; it becomes
            // onError on the caller's thread.
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e.getMessage());
            return;
        }
        enqueueString(request, callBack);
    }

    private void enqueueString(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks and consumes the body, so it runs here on the worker thread; the
                // response is closed before posting to free the connection.
                final String body = response.body() == null ? "" : response.body().string();
                final int code = response.code();
                response.close();
                // Only 2xx counts as success; e.g. a 404 gives "HTTP 404" and its body is dropped.
                if (code >= 200 && code < 300) {
                    main.post(() -> callBack.onResponse(body));
                } else {
                    main.post(() -> callBack.onError("HTTP " + code));
                }
            }
        });
    }

    /** Downloads url to path/fileName, reporting progress as a fraction 0..1 and the total size. */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        callback.onBefore();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    final int code = response.code();
                    response.close();
                    main.post(() -> callback.onError("HTTP " + code));
                    return;
                }
                final File dir = new File(path);
                dir.mkdirs();
                final File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length; progress is then never
                // posted, only the final file.
                final long total = body.contentLength();
                try {
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final float progress = done / (float) total;
                                // One post per 8 KB chunk; e.g. total 1,000,000 after the first
                                // chunk gives progress 8192/1000000 ≈ 0.008.
                                main.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    } finally {
                        // Runs even when a read or write fails, so the file handle is never left
                        // open; the catch below closes the response a second time.
                        out.close();
                        response.close();
                    }
                    // Posted only after the stream has ended and the file is closed, so the
                    // receiver sees the complete file.
                    main.post(() -> callback.onResponse(file));
                } catch (final IOException e) {
                    response.close();
                    main.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
