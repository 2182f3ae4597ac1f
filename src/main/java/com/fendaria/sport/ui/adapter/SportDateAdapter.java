/*
 * Pages a fixed list of caller-built Views in a ViewPager, one view per page, with a parallel list
 * giving each page's title. The view list sets the page count, so the title list needs at least as
 * many entries, or getPageTitle throws for the extra positions.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SportDateAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<View>();
    private List<String> titlelist = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's lists by reference, replacing the empty lists the fields start with.
     */
    public SportDateAdapter(Context context,List<View> mviews, List<String> titlelist) {
        this.views = mviews;
        this.mContext = context;
        this.titlelist = titlelist;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The same View is both added to the container and returned as the page key, which is what
        // lets isViewFromObject match pages by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);//页卡标题
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
