/*
 * A single-method callback that receives the clicked View.
 */
package com.hk.util;

import android.view.View;

public interface OnPlayerListerer {
    void onClick(View v);
}
