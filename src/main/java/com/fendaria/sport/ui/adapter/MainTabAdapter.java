package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.ui.base.BaseFragment;

import java.util.List;

/**
 * Pages of a screen with a bottom or top tab bar: one fragment per tab, in the order given. The
 * pages have no titles; the screens draw their own tabs.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> mFragments;

    public MainTabAdapter(List<? extends BaseFragment> mFragments, FragmentManager fm) {
        super(fm);
        this.mFragments = mFragments;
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
