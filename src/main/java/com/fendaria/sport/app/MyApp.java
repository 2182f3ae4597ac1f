package com.fendaria.sport.app;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.cyvirel.socialhelper.SocialHelper;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.app.base.BaseApp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: shared settings of the liveness check, the social (WeChat) helper, a registry
 * of activities other screens close by name, and whether the app is in the background.
 */
public class MyApp extends BaseApp {

    /**
     * WeChat app id, the same placeholder ShareUtils registers with.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Liveness actions the face check asks for, filled by the face screens before each check.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /**
     * Whether the face check shuffles the actions; off, so they run in list order.
     */
    public static boolean isLivenessRandom = false;
    /**
     * Whether the face check speaks its prompts.
     */
    public static boolean isOpenSound = true;

    private static SocialHelper socialHelper;
    private static final Map<String, Activity> destroyMap = new HashMap<>();

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        socialHelper = new SocialHelper(WX_APP_ID);
        registerActivityLifecycleCallbacks(new BackgroundCallbacks());
        // Images load through the app's client, so the backend setting applies to them too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(ApiRetrofit.getClient()));
    }

    public static SocialHelper getSocialHelper() {
        return socialHelper;
    }

    /**
     * Remembers an activity under a name so a later screen can close it with destroyActivity.
     */
    public static void addDestroyActivity(Activity activity, String name) {
        destroyMap.put(name, activity);
    }

    /**
     * Finishes and forgets the activity remembered under the name, if any.
     */
    public static void destroyActivity(String name) {
        Activity activity = destroyMap.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * True while none of the app's activities is started, i.e. the user is elsewhere.
     */
    public boolean isBackground() {
        return startedActivities == 0;
    }

    private class BackgroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // A remembered activity that ends by itself is dropped from the registry.
            destroyMap.values().remove(activity);
        }
    }
}
