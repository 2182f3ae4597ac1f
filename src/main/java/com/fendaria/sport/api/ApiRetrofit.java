package com.fendaria.sport.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fendaria.sport.utils.PreUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the app's backend on one shared OkHttpClient.
 * <p>
 * ApiService names absolute URLs on several hosts. When the system property {@link #BACKEND_PROPERTY}
 * names a backend (for example {@code http://127.0.0.1:8123}), every request made through
 * {@link #getClient()} goes to that scheme, host and port instead, keeping path and query.
 */
public class ApiRetrofit {

    /**
     * The setting that names the backend every request is sent to.
     */
    public static final String BACKEND_PROPERTY = "sport.backend";

    /**
     * Base of the relative paths (ApiService.GET_TEST); the absolute ones carry their own host.
     */
    public static final String BASE_URL = "https://api.sport.example/sports/";

    private static OkHttpClient sClient;
    private static ApiRetrofit sInstance;

    private final ApiService mApiService;
    private final MarathonApiService mMarathonApiService;

    private ApiRetrofit() {
        Retrofit retrofit = newRetrofit(BASE_URL);
        mApiService = retrofit.create(ApiService.class);
        mMarathonApiService = retrofit.create(MarathonApiService.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRetrofit();
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public MarathonApiService getMarathonApiService() {
        return mMarathonApiService;
    }

    /**
     * The one client all services, the web socket and image loading share.
     */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new BackendInterceptor())
                    .addInterceptor(new TokenInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    static Retrofit newRetrofit(String baseUrl) {
        // Scalars first, so String results are taken as they are; everything else is JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks of enqueued calls run on the main thread, as Retrofit does on a device
                // (off a device it would run them on OkHttp's thread).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /**
     * The URL a request for {@code url} goes to: the same path and query on the backend the
     * setting names, or {@code url} itself when the setting is absent or unreadable.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.trim().length() == 0) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(backend.trim());
        if (target == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }

    /**
     * Reads the setting on every request, so it may be set after the client was built.
     */
    static class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = redirect(request.url());
            if (url != request.url()) {
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Sends the logged-in user's token as a "token" header with every request, so the paths whose
     * fields carry no token (nickname, sex, avatar, real name, account cancellation) know the user.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = PreUtils.getString("TOKEN", "");
            if (!TextUtils.isEmpty(token) && request.header("token") == null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
