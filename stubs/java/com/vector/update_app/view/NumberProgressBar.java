// Stands in for AppUpdate (com.vector.update_app, not served here): a bar filled to progress/max with the percentage written at its end.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        reached.setColor(0xFFFF0768);
        reached.setStrokeWidth(2 * density);
        unreached.setColor(0xFFCCCCCC);
        unreached.setStrokeWidth(1 * density);
        text.setColor(0xFFFF0768);
        text.setTextSize(10 * density);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Clamps an out-of-range value into 0..max; the library's bar ignores such a value and keeps
     * its last progress.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(text.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = (progress * 100 / max) + "%";
        float labelWidth = text.measureText(label);
        float gap = text.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float reachedEnd = left + (right - left - labelWidth - 2 * gap) * progress / max;
        if (progress > 0) {
            canvas.drawLine(left, y, reachedEnd, y, reached);
        }
        canvas.drawText(label, reachedEnd + gap, y - (text.descent() + text.ascent()) / 2, text);
        float unreachedStart = reachedEnd + labelWidth + 2 * gap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, y, right, y, unreached);
        }
    }
}
