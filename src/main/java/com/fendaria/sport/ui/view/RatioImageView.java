/*
 * Picks the height from the width and the drawable's intrinsic proportions. It falls back to the
 * normal ImageView measuring when there is no drawable with a positive size, when the height is
 * exact, or when the width is unspecified, since that leaves no width to start from.
 */
package com.fendaria.sport.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that keeps the proportions of its picture: unless its height is fixed, the height
 * follows from the width and the picture's aspect ratio.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width is taken as the full spec size, even when the width mode is AT_MOST.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        // Padding is removed before scaling and added back afterwards. With 1080 px, no padding
        // and an 800x600 picture, this gives 1080 * 600 / 800 = 810; the integer division rounds
        // down.
        int height = innerWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()
                + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the height within an AT_MOST limit from the parent.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }
}
