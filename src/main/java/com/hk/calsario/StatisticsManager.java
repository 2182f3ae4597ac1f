/*
 * Keeps a process-wide application and request helper, set through init, and uses them to send
 * score requests. init logs and returns on a null argument instead of throwing, so a missing setup
 * surfaces later, when a getter throws StatisticsException. pushScore goes through getHttpManager,
 * so calling it before a successful init throws; the shared callback shows a toast on success and
 * logs the message on error.
 */
package com.hk.calsario;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 提供integral相关功能
 * 1.签到成功
 * 2.新闻阅读
 */

public class StatisticsManager {
    private static Application app;
    private static HttpUtilManager httpManager;//网络请求工具类
    /**
     * Shared by every pushScore call; onResponse uses app, which a successful init has already
     * set.
     */
    private static HttpUtilManager.Callback callback = new HttpUtilManager.Callback() {
        @Override
        public void onResponse(String response) {
            Toast.makeText(app,"获取积分成功",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(String message) {
            Log.i("StatisticsManager",message);
        }
    };

    public static void init(Application application, HttpUtilManager httpUtilManager) {
        if (application == null) {
            Log.e(StaticticsConstants.TAG, "application must not be null!");
            return;
        }
        if (httpUtilManager == null) {
            Log.e(StaticticsConstants.TAG, "httpUtilManager must not be null");
            return;
        }
        // Both fields are assigned only after both checks pass, so a failed init leaves any
        // earlier values in place.
        httpManager = httpUtilManager;
        app = application;
    }


    public static Context getContext() {
        if (app == null) {
            throw new StatisticsException("请先在application中实例化StatisticsManager!");
        }
        return app;
    }

    public static HttpUtilManager getHttpManager() {
        if (httpManager == null) {
            throw new StatisticsException("httpUtil must not be null!");
        }
        return httpManager;
    }

    /**
     * 增加积分
     *
     * @param scoreType 积分类型:签到或阅读新闻
     */
    public static void pushScore(@StatisticsType.ScoreType int scoreType) {
        Map<String,String> map = new HashMap<>();
        map.put("platformId","");
        map.put("classifyId","");
        getHttpManager().doGet("https://score-api.example/sports/sptSubPlatformCfg/getCity",map,callback);
    }
}
