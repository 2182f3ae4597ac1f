// Stands in for BottomBarLayout (com.chaychan.library, not served here): a row of BottomBarItems bound to a ViewPager: a tap shows that page, and the page shown marks its item.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {

    private ViewPager mViewPager;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Unlike the library, this does not throw when the child count differs from the pager's
        // page count.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int currentItem) {
        if (mViewPager != null) {
            // Page changes never animate here, while the library takes this from its smoothScroll
            // attribute.
            mViewPager.setCurrentItem(currentItem, false);
        }
        mark(currentItem);
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                ((BottomBarItem) child).setStatus(i == position);
            } else {
                child.setSelected(i == position);
            }
        }
    }
}
