package com.fendaria.sport.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes clicks on to origin, dropping any that comes within 500 ms of the last one passed, so
 * a double tap submits once.
 */
public class ClickProxy implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;

    private final View.OnClickListener origin;
    private long lastClick;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        origin.onClick(v);
    }
}
