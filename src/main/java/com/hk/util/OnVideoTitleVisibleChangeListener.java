package com.hk.util;

/**
 * Told when the player shows (true) or hides (false) its title bar.
 */
public interface OnVideoTitleVisibleChangeListener {
    void onVisibleChange(boolean visible);
}
