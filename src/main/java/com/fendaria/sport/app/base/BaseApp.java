package com.fendaria.sport.app.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context where code without a context of its own can reach it.
 */
public class BaseApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
