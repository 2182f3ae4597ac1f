/*
 * Pages through a fixed list of caller-made views, adding each to the ViewPager container when
 * shown and removing it when dropped.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DescPinglunAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    private Context mContext;

    public DescPinglunAdapter(Context mContext, List<View> views) {
        this.views = views;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which isViewFromObject compares against. A
        // view that already has a parent makes addView throw IllegalStateException.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
