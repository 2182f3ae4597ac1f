/*
 * Gives each tab a plain TextView title and colours the titles itself. When a tab is added, a tab
 * is selected or a page is selected, every title is reset to the normal colour except the selected
 * one. During a page drag, the current and next titles are blended by the drag fraction.
 * setupWithViewPager moves the page listener from the previous pager to the new one, so only one
 * pager drives the colours.
 */
package com.cyvirel.uikit.tab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tab titles track the pager: while a page is dragged, the colour of the two
 * tabs involved moves step by step from the normal to the selected colour (the colours of the
 * layout's tabTextColor / tabSelectedTextColor).
 */
public class ColorTrackTabLayout extends TabLayout {

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * -1 marks the padding as unset, so addTab leaves the tab's own padding alone.
     */
    private int mTabPaddingLeft = -1;
    private int mTabPaddingRight = -1;
    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mTrackListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // There is nothing to blend when the page rests exactly on position (offset 0) or when
            // no tab lies to its right.
            if (positionOffset <= 0f || position + 1 >= getTabCount()) {
                return;
            }
            // The leaving tab moves from selected to normal and the entering tab from normal to
            // selected. At offset 0.25, the left title is a quarter of the way to the normal
            // colour and the right one a quarter of the way to the selected colour.
            setTabColor(position, (int) mArgbEvaluator.evaluate(positionOffset, getSelectedColor(), getNormalColor()));
            setTabColor(position + 1, (int) mArgbEvaluator.evaluate(positionOffset, getNormalColor(), getSelectedColor()));
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors(position);
        }
    };

    public ColorTrackTabLayout(Context context) {
        this(context, null);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        // Passes the material tabStyle attribute, so the default tab styling still applies when
        // the view is inflated.
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabColors(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Left and right padding of every tab; applies to tabs added afterwards, so call it before
     * setupWithViewPager.
     */
    public void setTabPaddingLeftAndRight(int left, int right) {
        mTabPaddingLeft = left;
        mTabPaddingRight = right;
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        TextView title = new TextView(getContext());
        title.setText(tab.getText());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        // The title is a custom view, so this class sets its colour itself through setTabColor.
        tab.setCustomView(title);
        super.addTab(tab, position, setSelected);
        // Applied only after setTabPaddingLeftAndRight has set a non-negative left value; the
        // right value is applied with it as given.
        if (mTabPaddingLeft >= 0 && tab.view != null) {
            ViewCompat.setPaddingRelative(tab.view, mTabPaddingLeft, tab.view.getPaddingTop(),
                    mTabPaddingRight, tab.view.getPaddingBottom());
        }
        // Before any tab is selected, getSelectedTabPosition is -1, so the first tab is coloured
        // as the selected one.
        int selected = getSelectedTabPosition();
        updateTabColors(selected < 0 ? 0 : selected);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Without this removal, a previous pager would keep recolouring these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mTrackListener);
        }
        super.setupWithViewPager(viewPager, autoRefresh);
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mTrackListener);
            updateTabColors(viewPager.getCurrentItem());
        }
    }

    private void updateTabColors(int selectedPosition) {
        for (int i = 0; i < getTabCount(); i++) {
            setTabColor(i, i == selectedPosition ? getSelectedColor() : getNormalColor());
        }
    }

    private void setTabColor(int position, int color) {
        Tab tab = getTabAt(position);
        if (tab != null && tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTextColor(color);
        }
    }

    /**
     * Both colours are read from the layout's tab text colours at call time, with gray and black
     * used only when it has none.
     */
    private int getNormalColor() {
        ColorStateList colors = getTabTextColors();
        return colors == null ? Color.GRAY : colors.getDefaultColor();
    }

    private int getSelectedColor() {
        ColorStateList colors = getTabTextColors();
        return colors == null ? Color.BLACK : colors.getColorForState(SELECTED_STATE_SET, colors.getDefaultColor());
    }
}
