package com.fendaria.sport.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom title layout of a picker, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
