package com.fendaria.sport.pickerview.listener;

import android.view.View;

/**
 * Confirmed choice of an options picker: the position picked in each column (0 for a column
 * not shown) and the view that confirmed it.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
