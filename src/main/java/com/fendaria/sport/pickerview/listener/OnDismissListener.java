package com.fendaria.sport.pickerview.listener;

/**
 * Called when a picker closes, by confirm, cancel or a tap outside; o is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
