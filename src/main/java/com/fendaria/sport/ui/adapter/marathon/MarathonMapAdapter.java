package com.fendaria.sport.ui.adapter.marathon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the run screens' map pager: page 0 the outdoor map, page 1 the indoor run. The run
 * screens use the page index as the run type, so the list's order is the callers' contract.
 */
public class MarathonMapAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MarathonMapAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
