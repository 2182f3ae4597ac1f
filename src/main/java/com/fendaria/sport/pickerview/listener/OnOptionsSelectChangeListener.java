package com.fendaria.sport.pickerview.listener;

/**
 * Called whenever a column of an options picker turns, before anything is confirmed.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
