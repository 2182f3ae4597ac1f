package com.fendaria.sport.utils;

import android.content.Context;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /** True when a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.netIsConnected(context);
    }
}
