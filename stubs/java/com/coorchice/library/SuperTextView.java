// Stands in for SuperTextView (com.coorchice.library, not served here): a TextView drawn on a solid fill.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private final GradientDrawable fill = new GradientDrawable();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        fill.setColor(color);
        // Replaces any XML background, unlike the library, which paints its fill in onDraw.
        setBackground(fill);
        return this;
    }
}
