/*
 * Draws the ring from a few fields. onSizeChanged computes a square oval and rebuilds the
 * gradient, onDraw paints the track, the arc and the label from mProgress and mMax, and the
 * drawing setters invalidate to redraw. Every progress change, animation frames included, goes
 * through setProgress, which clamps the value and notifies the listener only on a real change. One
 * ValueAnimator is held at a time; starting another, stopping or detaching cancels it.
 */
package com.fendaria.sport.ui.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A progress ring: a grey track and, from 12 o'clock clockwise, an arc for progress / max (max is
 * 100 unless set), in one colour or a sweep of colours, with an optional label in the middle.
 * showAnimation moves the progress over time; stopShowAnimation cancels that, puts the progress
 * back to 0 and tells the listener.
 */
public class CircleProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress = 0;
    private int mMax = 100;
    private int[] mShaderColors;
    private String mLabelText;
    private ValueAnimator mAnimator;
    private OnChangeListener mOnChangeListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Strokes are 4dp and the label is 12sp, converted to pixels with the display density and
        // the scaled density.
        float density = context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#3A9CFF"));
        mLabelPaint.setColor(Color.parseColor("#333333"));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressColor(int color) {
        // Clearing mShaderColors stops a later onSizeChanged from putting the gradient back over
        // this single colour.
        mShaderColors = null;
        mProgressPaint.setShader(null);
        mProgressPaint.setColor(color);
        invalidate();
    }

    /** The arc runs through these colours clockwise. */
    public void setProgressColor(int[] colors) {
        // Before the first layout mOval is empty, so a gradient built now is centred at 0,0;
        // onSizeChanged rebuilds it around the real centre. Null or an empty array leaves the
        // paint unchanged.
        mShaderColors = colors;
        updateShader();
        invalidate();
    }

    public void setMax(int max) {
        // The current progress is not re-clamped here; only later setProgress calls clamp against
        // the new max.
        mMax = max;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    /** Clamped to 0..max. */
    public void setProgress(float progress) {
        float old = mProgress;
        // With max 100, for example, 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        if (mOnChangeListener != null && old != mProgress) {
            mOnChangeListener.onProgressChanged(old, mProgress);
        }
        invalidate();
    }

    public void setLabelText(String text) {
        mLabelText = text;
        invalidate();
    }

    public void setLabelTextBold(boolean bold) {
        mLabelPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }

    /** From 0 to the given progress. */
    public void showAnimation(int progress, int duration) {
        showAnimation(0, progress, duration, null);
    }

    public void showAnimation(float from, float to, int duration) {
        showAnimation(from, to, duration, null);
    }

    /**
     * Moves the progress from one value to another in duration ms; an animation still running is
     * cancelled first. The listener hears the end (also when cancelled).
     */
    public void showAnimation(float from, float to, int duration, AnimatorListenerAdapter listener) {
        // Cancelling fires the old listener's cancel and end callbacks before the new animation
        // starts.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(duration);
        // Linear timing: going from 0 to 80 over 800 ms shows 20 at 200 ms.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame passes through setProgress, so every frame is clamped to max and
                // reported to the OnChangeListener.
                setProgress((float) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Cancels a running animation (its listener ends with the progress reached so far), sets the
     * progress back to 0 and calls onStopAnimationEnd.
     */
    public void stopShowAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Runs even when no animation was running. The listener first gets onProgressChanged(old,
        // 0), unless the progress was already 0.
        setProgress(0);
        if (mOnChangeListener != null) {
            mOnChangeListener.onStopAnimationEnd();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval is inset by half the stroke so the whole stroke stays inside the view. With w
        // 200, h 100 and stroke 8: size is 100, inset is 4, and the oval runs from (54, 4) to
        // (146, 96).
        float inset = mProgressPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        float left = (w - size) / 2 + inset;
        float top = (h - size) / 2 + inset;
        mOval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        updateShader();
    }

    private void updateShader() {
        // SweepGradient needs at least two colours, so a single colour becomes the plain paint
        // colour instead.
        if (mShaderColors != null && mShaderColors.length > 1) {
            mProgressPaint.setShader(new SweepGradient(mOval.centerX(), mOval.centerY(), mShaderColors, null));
        } else if (mShaderColors != null && mShaderColors.length == 1) {
            mProgressPaint.setShader(null);
            mProgressPaint.setColor(mShaderColors[0]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mMax > 0 && mProgress > 0) {
            canvas.save();
            // The sweep gradient starts at 3 o'clock; the canvas turns so the arc starts at 12.
            canvas.rotate(-90, mOval.centerX(), mOval.centerY());
            // The sweep is the share of max in degrees: progress 25 of 100 gives 90, from 12 to 3
            // o'clock. restore undoes the rotation before the label is drawn.
            canvas.drawArc(mOval, 0, 360f * mProgress / mMax, false, mProgressPaint);
            canvas.restore();
        }
        if (mLabelText != null) {
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            // Ascent is negative, so this drops the baseline by half the text height to centre the
            // glyphs: ascent -14 and descent 4 put it at centre + 5.
            float baseline = mOval.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLabelText, mOval.centerX(), baseline, mLabelPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops update callbacks from driving a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * onProgressChanged comes from every change made through setProgress, animation frames
     * included; onStopAnimationEnd comes only from stopShowAnimation.
     */
    public interface OnChangeListener {
        void onProgressChanged(float oldProgress, float newProgress);

        void onStopAnimationEnd();
    }
}
