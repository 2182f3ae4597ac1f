/*
 * Adds no behaviour to AppCompatTextView: all three constructors pass their arguments straight to
 * the superclass, so it acts as a plain text view.
 */
package com.cyvirel.uikit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the venue title.
 */
public class HkTextView extends AppCompatTextView {

    public HkTextView(Context context) {
        super(context);
    }

    public HkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
