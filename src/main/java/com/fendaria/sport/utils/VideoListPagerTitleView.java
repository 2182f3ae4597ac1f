package com.fendaria.sport.utils;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title of the video, live and info lists (and, as CouponCenterPagerTitleView, of the coupon
 * centre and my races): colour moves between normal and selected colour while paging; the selected
 * title is bold and in its own text size.
 */
public class VideoListPagerTitleView extends ColorTransitionPagerTitleView {

    /** Text size in sp of an unselected title; 0 leaves the size as set. */
    private int mNormalTextSize;
    /** Text size in sp of the selected title; 0 leaves the size as set. */
    private int mSelectedTextSize;

    public void setmNormalTextSize(int sp) {
        this.mNormalTextSize = sp;
    }

    public void setmSelectedTextSize(int sp) {
        this.mSelectedTextSize = sp;
    }

    public VideoListPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        if (mSelectedTextSize > 0) {
            setTextSize(mSelectedTextSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
        if (mNormalTextSize > 0) {
            setTextSize(mNormalTextSize);
        }
    }
}
