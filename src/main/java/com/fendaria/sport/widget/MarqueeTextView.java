package com.fendaria.sport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line notice that runs from the right edge of the screen to the left, over and over.
 * init(windowManager) measures the text and the screen width (call it again after a new text);
 * startScroll starts the run.
 */
public class MarqueeTextView extends AppCompatTextView {

    private float mTextWidth;
    private float mViewWidth;
    private float mStep;
    private float mSpeed;
    private boolean mIsStarting = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(WindowManager windowManager) {
        mTextWidth = getPaint().measureText(getText().toString());
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        mViewWidth = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        mSpeed = metrics.density;
        mStep = 0;
    }

    public void startScroll() {
        mIsStarting = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsStarting) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (getPaint().descent() + getPaint().ascent()) / 2;
        canvas.drawText(getText().toString(), mViewWidth - mStep, y, getPaint());
        mStep += mSpeed;
        // Once the text has left on the left side it starts again at the right edge.
        if (mStep > mViewWidth + mTextWidth) {
            mStep = 0;
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mIsStarting = false;
        super.onDetachedFromWindow();
    }
}
