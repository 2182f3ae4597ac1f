/*
 * Keeps a list of live hearts, each with a colour, two random sideways offsets and a progress from
 * 0 to 1. addLoveView adds a heart and starts a 2.5 s linear animator that writes its progress and
 * redraws, then removes the heart when the animator ends. onDraw places each heart on a cubic
 * Bezier curve, fades it and grows it in, and draws it with a shared paint and path.
 */
package com.hk.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The like animation: every addLoveView adds a heart at the bottom centre that floats up along a
 * curve and fades out. The index (0-9) picks the heart's colour.
 */
public class LikeStar extends View {

    private static final int[] COLORS = {
            0xFFFF6969, 0xFFFF9C3A, 0xFFFFD23A, 0xFF7ED321, 0xFF2BC6B5,
            0xFF3A9CFF, 0xFF8C6CFF, 0xFFFF6CC4, 0xFFFF4A4A, 0xFF00B2FF
    };
    private static final long DURATION = 2500;

    /**
     * A heart stays in this list from addLoveView until its animator ends; list order is draw
     * order, so later hearts are drawn on top.
     */
    private final List<Heart> hearts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Random random = new Random();
    private final float heartSize;

    public LikeStar(Context context) {
        this(context, null);
    }

    public LikeStar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeStar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 24 dp in pixels; it is both the full heart size and the bottom inset where each curve
        // starts.
        heartSize = 24 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void addLoveView(int index) {
        final Heart heart = new Heart();
        // Math.abs keeps a negative index from becoming a negative array index; index 13 picks
        // colour 3.
        heart.color = COLORS[Math.abs(index) % COLORS.length];
        // The two control points of the curve lie left or right of the centre line at random.
        heart.dx1 = (random.nextFloat() - 0.5f) * 2;
        heart.dx2 = (random.nextFloat() - 0.5f) * 2;
        hearts.add(heart);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart.fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hearts.remove(heart);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (Heart heart : hearts) {
            float t = heart.fraction;
            float u = 1 - t;
            float x0 = w / 2f;
            float x1 = w / 2f + heart.dx1 * w / 2f;
            float x2 = w / 2f + heart.dx2 * w / 2f;
            float x3 = w / 2f;
            float y0 = h - heartSize;
            float y3 = 0;
            // The control points sit at one third and two thirds of the height, which keeps the
            // rise close to even. The offsets dx1 and dx2, in -1..1, push them up to half the
            // width to either side.
            float y1 = y0 - (y0 - y3) / 3f;
            float y2 = y0 - 2 * (y0 - y3) / 3f;
            // Cubic Bezier from the bottom centre to the top centre.
            float x = u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3;
            float y = u * u * u * y0 + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * y3;
            paint.setColor(heart.color);
            // Alpha falls linearly with progress: 255 at the start, 127 halfway and 0 at the end.
            paint.setAlpha((int) (255 * u));
            // Size grows from 60 % to full during the first fifth of the animation and then holds;
            // at t = 0.1 it is 0.8 of heartSize.
            drawHeart(canvas, x, y, heartSize * (0.6f + 0.4f * Math.min(1f, t * 5)));
        }
    }

    /**
     * Draws a heart around (cx, cy) as two mirrored cubic curves from the bottom tip to the notch
     * at the top. The shared path is reset on each call, so it holds one heart at a time.
     */
    private void drawHeart(Canvas canvas, float cx, float cy, float size) {
        float half = size / 2f;
        path.reset();
        path.moveTo(cx, cy + half);
        path.cubicTo(cx - size, cy, cx - half, cy - size, cx, cy - half / 2f);
        path.cubicTo(cx + half, cy - size, cx + size, cy, cx, cy + half);
        path.close();
        canvas.drawPath(path, paint);
    }

    private static class Heart {
        int color;
        float dx1;
        float dx2;
        float fraction;
    }
}
