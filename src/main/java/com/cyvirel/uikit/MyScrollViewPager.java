package com.cyvirel.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a scrolling page that is as tall as one of its pages: the page views are
 * registered with setObjectForPosition, and resetHeight(position) makes the pager take that page's
 * height (call it again when the page's content changes).
 */
public class MyScrollViewPager extends ViewPager {

    private final Map<Integer, View> mPageViews = new HashMap<>();
    private int mHeightPosition = 0;

    public MyScrollViewPager(Context context) {
        super(context);
    }

    public MyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mPageViews.put(position, view);
    }

    public void resetHeight(int position) {
        mHeightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = mPageViews.get(mHeightPosition);
        if (page != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
