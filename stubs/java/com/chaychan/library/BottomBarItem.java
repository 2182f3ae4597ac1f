// Stands in for BottomBarLayout (com.chaychan.library, not served here): one tab of the bar; its children follow its selected state (selectors in the layout show it).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class BottomBarItem extends LinearLayout {

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setStatus(boolean isSelected) {
        setSelected(isSelected);
    }
}
