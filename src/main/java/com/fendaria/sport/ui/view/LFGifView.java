package com.fendaria.sport.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from a raw resource in a loop, scaled to fit the view and centred. Used for the
 * "blink / nod / open mouth / turn head" hints of the liveness check.
 */
public class LFGifView extends View {

    private Movie mMovie;
    private long mMovieStart;

    public LFGifView(Context context) {
        super(context);
    }

    public LFGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LFGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the GIF in the given raw resource from its first frame. A resource that is no GIF
     * leaves the view empty.
     */
    public void setMovieResource(int rawRes) {
        InputStream in = getResources().openRawResource(rawRes);
        try {
            mMovie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to release
            }
        }
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mMovie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        float availableW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableH = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availableW / mMovie.width(), availableH / mMovie.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (availableW - mMovie.width() * scale) / 2,
                getPaddingTop() + (availableH - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
