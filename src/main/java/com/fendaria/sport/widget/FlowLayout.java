/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the right edge minus the right padding. onMeasure measures the children, then
 * compute() works out each child's rectangle, stores it as the child's tag and returns the content
 * width and height. onLayout reads those tags back, so it depends on a measure pass having run
 * since the children last changed.
 */
package com.fendaria.sport.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //聚合整个父容器的尺寸
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Right padding is subtracted here so that rows wrap before it. Left padding is added
        // inside compute.
        Map<String, Integer> map = compute(parentWidth - getPaddingRight());
        int w = 0;
        int h = 0;
        //1、若宽和高为精确模式
        if (modeWidth == MeasureSpec.EXACTLY)
            w = parentWidth;
        else if (modeWidth == MeasureSpec.AT_MOST)
            w = map.get("allChildWidth");

        // Under AT_MOST the content size from compute is used; under EXACTLY the given size wins.
        if (modeHeight == MeasureSpec.EXACTLY)
            h = parentHeight;
        else if (modeHeight == MeasureSpec.AT_MOST)
            h = map.get("allChildHeight");

        setMeasuredDimension(w, h);
    }


    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            // Each child's tag must hold the Rect that compute set while measuring.
            Rect rect = (Rect) getChildAt(index).getTag();
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }


    private Map<String, Integer> compute(int parentWidth) {
        Map<String, Integer> value = new HashMap<>();

        int childParentLeft = getPaddingLeft();
        int childParentTop = getPaddingTop();
        int childParentRight = 0;
        int childParentBottom = 0;
        int childWidth = 0;
        int childHeight = 0;
        int maxHeight = 0;
        //是不是单行
        boolean singleLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 计算的时候用测量宽高而不要用getWidth/Height
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            // Every child's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            int realWidth = childWidth + margin.leftMargin + margin.rightMargin;
            int realHeight = childHeight + margin.topMargin + margin.bottomMargin;

            // Example: take an available width of 300, no padding, and real widths of 120, 120 and
            // 100. The first two children end at 120 and 240. The third would end at 340, so it
            // moves to a new row at left 0, with top raised by the first row's tallest height.
            if (childParentLeft + realWidth > parentWidth) {
                singleLine = false;
                //换行
                childParentLeft = getPaddingLeft();
                childParentTop += maxHeight;
                // The new row's height starts from this child, because the finished row's
                // maxHeight has already been added to top. A child wider than the row is still
                // placed and overflows. If it is the very first child, the wrap adds no height.
                maxHeight = realHeight;
            }
            maxHeight = Math.max(maxHeight, realHeight);
            childParentRight = childParentLeft + realWidth;
            childParentBottom = childParentTop + realHeight;

            // The stored Rect excludes margins, so the child is drawn inside its margin box.
            child.setTag(new Rect(childParentLeft + margin.leftMargin,
                    childParentTop + margin.topMargin, childParentRight -
                    margin.rightMargin,
                    childParentBottom - margin.bottomMargin));
            childParentLeft = childParentRight;
        }
        // On one row, the width is the last child's right edge, which includes left padding and
        // margins but not right padding. Once anything wraps, the full available width is
        // reported.
        if (singleLine)
            value.put("allChildWidth", childParentLeft);
        else
            value.put("allChildWidth", parentWidth);
        // Continuing the example, heights of 40, 40 and 50 give 40 for the first row plus 50 for
        // the second, then the bottom padding.
        value.put("allChildHeight", childParentTop + maxHeight + getPaddingBottom());
        return value;
    }
}
