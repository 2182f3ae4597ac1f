// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): gets the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view the picker was shown for, or null. */
    void onTimeSelect(Date date, View v);
}
