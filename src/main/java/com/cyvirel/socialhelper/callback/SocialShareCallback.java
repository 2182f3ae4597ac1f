package com.cyvirel.socialhelper.callback;

/**
 * Result of a share through SocialHelper.
 */
public interface SocialShareCallback {
    /**
     * @param actionCode the platform the share went to (SocialHelper.PLATFORM_WX)
     */
    void shareSuccess(int actionCode);

    /**
     * @param errorMsg a message for the user, e.g. that WeChat is not installed
     */
    void socialError(String errorMsg);
}
