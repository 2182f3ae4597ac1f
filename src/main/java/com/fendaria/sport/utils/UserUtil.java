package com.fendaria.sport.utils;

import android.text.TextUtils;

/**
 * 登录状态
 */
public class UserUtil {

    /** True when a user is logged in, i.e. a login token is stored. Shows nothing itself. */
    public static boolean toLoginActivity() {
        return !TextUtils.isEmpty(PreUtils.getString("TOKEN", ""));
    }
}
