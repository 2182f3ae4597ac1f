package com.fendaria.sport.utils;

import android.content.Context;

/**
 * Tab title of the coupon centre and my races: the same title as the video, live and info lists'
 * (colour moves between normal and selected colour while paging; the selected title is bold and in
 * its own text size).
 */
public class CouponCenterPagerTitleView extends VideoListPagerTitleView {

    public CouponCenterPagerTitleView(Context context) {
        super(context);
    }
}
