package com.fendaria.sport.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Line under the selected tab of the video, info and venue lists: a rounded bar whose mode,
 * width, height, radius and colours the callers set as on LinePagerIndicator.
 */
public class VideoListPagerIndicator extends LinePagerIndicator {

    public VideoListPagerIndicator(Context context) {
        super(context);
    }
}
