/*
 * Evaluates a cubic Bézier curve from startValue to endValue through the two stored control
 * points, returning a new PointF for each animator step. At t = 0 it gives the start point and at
 * t = 1 the end point; at t = 0.5 the four points are weighted 1/8, 3/8, 3/8 and 1/8.
 */
package com.hk.wellerex;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器，point1、point2 为控制点
 */
public class BasEvaluator implements TypeEvaluator<PointF> {

    private PointF point1;
    private PointF point2;

    public BasEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF point = new PointF();
        point.x = startValue.x * (1 - t) * (1 - t) * (1- t)
                + 3 * point1.x * t * (1 - t) * (1- t)
                + 3 * point2.x * t * t * (1 - t)
                + endValue.x * t * t * t;

        point.y = startValue.y * (1 - t) * (1 - t) * (1- t)
                + 3 * point1.y * t * (1 - t) * (1- t)
                + 3 * point2.y * t * t * (1 - t)
                +endValue.y * t * t * t;

        return point;
    }
}
