/*
 * A TabLayout that gives every tab a bold TextView as its custom view, sizes each tab to fit its
 * text, and moves the selected look as a ViewPager scrolls. addTab builds the view and keeps the
 * tab in a parallel list. setupWithViewPager replaces the stock page listener with the nested
 * listener, which calls tabScrolled during scrolls and setSelectedView when a page is chosen. The
 * selected tab is drawn at 15sp bold and the others at 14sp regular, and tab widths are recomputed
 * after each size change. Reflection reaches TabLayout's private padding and listener fields.
 */
package com.cyvirel.uikit.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.cyvirel.uikit.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ColorTrackCircleTabLayout extends TabLayout {

    private ViewPager mViewPager;
    private ColorTrackTabLayoutOnPageChangeListener mPageChangeListenter;
    /**
     * -1 means no background drawable is applied to tab views built by addTab.
     */
    private int mBackgroundRes = -1;
    /**
     * While null, tab text keeps the TextView default color; only tabs added after setTextColor
     * get this list.
     */
    private ColorStateList colorStateList;
    private static final int INVALID_TAB_POS = -1;
    /**
     * Fallback that getSelectedTabPosition returns when the superclass reports no selection; set
     * by removeAllTabs or setLastSelectedTabPosition.
     */
    private int mLastSelectedTabPosition = INVALID_TAB_POS;
    private int mTabTextSize, mTabTextColor, mTabSelectedTextColor;
    /**
     * Holds tabs in addTab order so setSelectTabTextSize can walk their custom views;
     * removeAllTabs swaps in an empty list.
     */
    private List<Tab> tabs = new ArrayList<>();

    public ColorTrackCircleTabLayout(Context context) {
        this(context,null);
    }

    public ColorTrackCircleTabLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Attributes are read only when attrs is given, so a layout built in code keeps a text size of
     * 0 and colors of 0.
     */
    public ColorTrackCircleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayout,
                    defStyleAttr, R.style.Widget_Design_TabLayout);
            try {
                final TypedArray taText = context.obtainStyledAttributes(ta.getResourceId(
                        R.styleable.TabLayout_tabTextAppearance,
                        R.style.TextAppearance_Design_Tab),
                        R.styleable.TextAppearance);
                try {
                    // Read text size and text color from the tab text appearance
                    mTabTextSize = taText.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize,0);
                    mTabTextColor = taText.getColor(R.styleable.TextAppearance_android_textColor,0);
                } finally {
                    taText.recycle();
                }

                // Then, check if we have an override for selected text color
                mTabSelectedTextColor = ta.getColor(R.styleable.TabLayout_tabSelectedTextColor,
                        Color.BLACK);
            } finally {
                ta.recycle();
            }
        }
    }


    /**
     * Affects only tab views created by later addTab calls, so call it before adding tabs.
     */
    public void setBackgroundRes(int id){
        mBackgroundRes = id;
    }

    public void setTextColor(int id){
        colorStateList = getResources().getColorStateList(id);
    }

    /**
     * The custom view is attached before super.addTab so the tab is added with it. The tab view's
     * width can only be set afterwards, once it exists in the tab strip.
     */
    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {

        TextView rbTab = new TextView(getContext());
        rbTab.setText(tab.getText() + "");
        rbTab.setGravity(Gravity.CENTER);
        // mTabTextSize is already in pixels from the text appearance, so PX units keep it
        // unscaled.
        rbTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTabTextSize);
        //这里设置为textColor的color state list
        if (colorStateList != null) {
            rbTab.setTextColor(colorStateList);
        }
        rbTab.setTypeface(Typeface.DEFAULT_BOLD);
        rbTab.setSelected(setSelected);
        if (mBackgroundRes != -1){
            rbTab.setBackground(getResources().getDrawable(mBackgroundRes));
        }

        // 16dp left and right and 4dp top and bottom; these paddings count in the measured width
        // used by setTabWidth.
        rbTab.setPadding(UIUtils.dip2Px(getContext(),16),UIUtils.dip2Px(getContext(),4),UIUtils.dip2Px(getContext(),16),UIUtils.dip2Px(getContext(),4));
        tab.setCustomView(rbTab);
        // ArrayList.add throws if position is greater than the current list size.
        tabs.add(position,tab);
        super.addTab(tab,position, setSelected);

        int selectTabPosition = getSelectedTabPosition();

        // If nothing is selected and this is the first tab, or the new tab sits at the selected
        // position, every tab's selected state is restyled.
        if ((selectTabPosition == INVALID_TAB_POS && position == 0) || (selectTabPosition == position)) {
            setSelectedView(position);
        }
        setTabWidth(position,rbTab);
    }

    /**
     * Assumes the first child is the strip holding one ViewGroup per tab, in order. The text is
     * measured with no limits, and the tab view's side paddings are added to it. Example: 80px of
     * text with 12px padding on each side gives a width of 104px.
     */
    private void setTabWidth(int position,TextView textView){
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(position);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layoutParams.width = textView.getMeasuredWidth() + tabView.getPaddingLeft() + tabView.getPaddingRight();
        tabView.setLayoutParams(layoutParams);
    }


    /**
     * Writes pixel values straight into private TabLayout fields; any reflection failure is
     * printed and otherwise ignored.
     */
    public void setTabPaddingLeftAndRight(int left, int right){
        try {
            Field leftField = TabLayout.class.getDeclaredField("mTabPaddingStart");
            Field rightField = TabLayout.class.getDeclaredField("mTabPaddingEnd");

            leftField.setAccessible(true);
            rightField.setAccessible(true);
            leftField.set(this,left);
            rightField.set(this,right);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        // Detaches this layout's listener from the earlier pager so that pager stops driving these
        // tabs.
        if (mViewPager != null && mPageChangeListenter != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListenter);
            mPageChangeListenter = null;
        }
        super.setupWithViewPager(viewPager,autoRefresh);
        try {
            if (viewPager != null) {
                mViewPager = viewPager;
            }

            //获得TabLayout添加的OnPageChangeListener
            Field field;

            // Tries one private field name and then the other; if the second is also missing, the
            // outer catch prints the error.
            try{
                field = TabLayout.class.getDeclaredField("mPageChangeListener");
            }catch (NoSuchFieldException e){
                field = TabLayout.class.getDeclaredField("pageChangeListener");
            }

            field.setAccessible(true);
            TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = (TabLayoutOnPageChangeListener) field.get(this);
            // The swap only happens when the superclass actually installed a listener.
            if (tabLayoutOnPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(tabLayoutOnPageChangeListener); //移除掉TabLayout默认的TabLayoutOnPageChangeListener

                mPageChangeListenter = new ColorTrackTabLayoutOnPageChangeListener(this);
                // Starts the new listener with both scroll states at IDLE.
                mPageChangeListenter.reset();
                viewPager.addOnPageChangeListener(mPageChangeListenter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * An offset of 0 means the page is at rest and nothing changes. Otherwise the left tab is
     * selected only at offset 0, which is already excluded, and the right tab only at offset 1. So
     * for 0.4, both tabs are deselected mid-scroll.
     */
    public void tabScrolled(int position, float positionOffset){
        if (positionOffset == 0f){
            return;
        }

        TextView leftTab = getColorTrackView(position);
        TextView rightTab = getColorTrackView(position + 1);

        leftTab.setSelected(1 - positionOffset == 1f);
        rightTab.setSelected(positionOffset == 1f);

    }

    /**
     * Casts the custom view; this holds for tabs created through addTab.
     */
    public TextView getColorTrackView(int position) {
        return (TextView) getTabAt(position).getCustomView();
    }



    public void setSelectedView(int selectedView) {
        int count = getTabCount();

        // Only indexes too large are rejected. A negative index deselects every tab and never
        // triggers the size pass.
        if (selectedView >= count) {
            return;
        }

        for (int index = 0; index < count; index++){
            getColorTrackView(index).setSelected(index == selectedView);
            if (index == selectedView) {
                setSelectTabTextSize();
            }
        }
    }

    @Override
    public void removeAllTabs() {
        // Remember the selection so it can be restored after tabs are rebuilt
        mLastSelectedTabPosition = getSelectedTabPosition();
        tabs = new ArrayList<>();
        super.removeAllTabs();
    }

    @Override
    public int getSelectedTabPosition() {
        int selectTabPosition = super.getSelectedTabPosition();
        // The remembered fallback may itself be -1.
        if (selectTabPosition == INVALID_TAB_POS){
            return mLastSelectedTabPosition;
        }else {
            return selectTabPosition;
        }
    }

    public void setLastSelectedTabPosition(int lastSelectedTabPosition) {
        mLastSelectedTabPosition = lastSelectedTabPosition;
    }

    public void setCurrentItem(int currentItem){
        // Does nothing until setupWithViewPager has stored a pager.
        if (mViewPager != null){
            mViewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * The layout is held weakly so the pager's listener list does not keep it alive.
     */
    public static class ColorTrackTabLayoutOnPageChangeListener extends TabLayoutOnPageChangeListener {

        private int mPreviousScrollState;
        private int mScrollState;
        private final WeakReference<ColorTrackCircleTabLayout> mTabLayoutRef;

        public ColorTrackTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
            mTabLayoutRef = new WeakReference<>((ColorTrackCircleTabLayout) tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Keeps the previous state as well as the current one so onPageScrolled can tell a
            // settle after a drag from a settle that began from IDLE.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            final ColorTrackCircleTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null) {
                return;
            }
            // Example: a programmatic jump goes IDLE to SETTLING, so updateText is false and the
            // tabs it passes over are not restyled. A release after a drag goes DRAGGING to
            // SETTLING and keeps updating.
            final boolean updateText = mScrollState != ViewPager.SCROLL_STATE_SETTLING ||
                    mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            if (updateText) {
                tabLayout.tabScrolled(position,positionOffset);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            final ColorTrackCircleTabLayout tabLayout = mTabLayoutRef.get();
            // Set even when the layout is gone. Later scroll callbacks in the same settle
            // therefore see SETTLING after SETTLING and stop tracking text.
            mPreviousScrollState = ViewPager.SCROLL_STATE_SETTLING;
            if (tabLayout == null) {
                return;
            }
            tabLayout.setSelectedView(position);
            // Runs even when setSelectedView returned early for an index that is too large.
            tabLayout.setSelectTabTextSize();
        }

        void reset() {
            mPreviousScrollState = mScrollState = ViewPager.SCROLL_STATE_IDLE;
        }
    }

    public void setSelectTabTextSize(){
        if (tabs == null || tabs.size() <= 0 ){
            return;
        }
        // Uses the overridden getter, so a remembered position counts as selected when the
        // superclass has none.
        int selectedTabPosition = getSelectedTabPosition();
        TextView textView = null;
        for (int i = 0; i < tabs.size(); i++) {
            textView = (TextView) tabs.get(i).getCustomView();
            if (i == selectedTabPosition){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setTypeface(Typeface.DEFAULT);
            }
            // The width is recomputed because the text size change alters the measured width.
            setTabWidth(i,textView);
        }
    }
}
