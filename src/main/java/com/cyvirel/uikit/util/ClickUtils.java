/*
 * Adds a press animation to a view through a touch listener that shrinks it on touch down and
 * restores it on release or cancel.
 */
package com.cyvirel.uikit.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class ClickUtils {

    /**
     * Scale while pressed: 0.9 draws the view at 90% of its width and height.
     */
    private static final float PRESSED_SCALE = 0.9f;

    private ClickUtils() {
    }

    /**
     * The view shrinks a little while pressed and returns to its size when released. Clicks still
     * reach the view's click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyScale(View view) {
        // Setting this listener replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel restores the size too, so a gesture taken over elsewhere does not
                    // leave the view shrunk.
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }
}
