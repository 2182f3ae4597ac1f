/*
 * Lays the children out left to right in one row. onMeasure measures the icons first at their own
 * widths, then offers the first child only the width that is left, capped with AT_MOST. onLayout
 * places each visible child after the previous one's margins. GONE children take no space, and the
 * four layout-param overrides make sure every child carries MarginLayoutParams.
 */
package com.cyvirel.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of a text (the first child) followed by icons (the other children). The icons always stay
 * right after the text: the text gets the width the icons leave, so a long text is cut (its
 * ellipsize applies) instead of pushing the icons out. Call requestLayout after changing the text.
 */
public class TextViewWithIcon extends ViewGroup {

    public TextViewWithIcon(Context context) {
        super(context);
    }

    public TextViewWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no cap, so half of Integer.MAX_VALUE is used;
        // halving it keeps the subtractions below far from int overflow.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Height spec for the text: it wraps its content within the parent's height minus the
        // vertical padding.
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                LayoutParams.WRAP_CONTENT);
        int iconsWidth = 0;
        int maxHeight = 0;
        // Icons start at index 1; index 0 is the text, which is measured last against what the
        // icons leave.
        for (int i = 1; i < getChildCount(); i++) {
            View icon = getChildAt(i);
            if (icon.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) icon.getLayoutParams();
            // Width is measured against an UNSPECIFIED spec, so each icon gets its requested or
            // natural width whatever room the row has.
            icon.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            iconsWidth += icon.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, icon.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int textWidth = 0;
        if (getChildCount() > 0 && getChildAt(0).getVisibility() != GONE) {
            View text = getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) text.getLayoutParams();
            // Example: 300px available and one 40px icon with 4px margins on each side gives 48px
            // of icons, so a text without margins may take at most 252px. If the icons exceed the
            // available width, room clamps to 0.
            int room = Math.max(0, available - iconsWidth - lp.leftMargin - lp.rightMargin);
            text.measure(MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST), childHeightSpec);
            textWidth = text.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, text.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Uses the text's measured width, not the room, so a short text leaves the row narrower
        // than allowed; resolveSize then fits the result to the parent's spec.
        int width = textWidth + iconsWidth + getPaddingLeft() + getPaddingRight();
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        // Taken from the final bounds, so children centre within the real height, which can exceed
        // maxHeight when the height spec is EXACTLY.
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            // Centred vertically.
            int y = getPaddingTop() + (innerHeight - child.getMeasuredHeight()) / 2;
            // Each child keeps its measured size; x then moves past its width and right margin, so
            // the next child starts right after it.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so their layout_margin attributes are
     * read; onMeasure and onLayout cast every child's params to this type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Plain LayoutParams fail this check, so addView converts them through
     * generateLayoutParams(p), and the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
