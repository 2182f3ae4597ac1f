/*
 * Listener for a countdown: one call receives a remaining-time value, the other an enable flag.
 */
package com.fendaria.sport.login.smssdk_mob;

public interface TimeListener {
    /** 倒计时通知*/
    void onLastTimeNotify(int time);

    /** 获取按钮可用通知 */
    void onAbleNotify(boolean able);

}
