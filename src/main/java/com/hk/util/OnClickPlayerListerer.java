package com.hk.util;

import android.view.View;

/**
 * Click on one of the player's own buttons (login, like, share, last, next).
 */
public interface OnClickPlayerListerer {
    void onClick(View v);
}
