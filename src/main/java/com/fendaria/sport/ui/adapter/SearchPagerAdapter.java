/*
 * Pairs a list of fragments with order-state entries so a pager shows one fragment per page, each
 * titled by the entry's title at the same index. Unlike the state-saving pager adapters, this one
 * extends FragmentPagerAdapter. The fragment list sets the count, so the title list must be at
 * least as long.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> mFragments = new ArrayList<>();
    private List<CommonOrderStateBean> mChannels = new ArrayList<>();

    public SearchPagerAdapter(List<? extends BaseFragment> list, List<CommonOrderStateBean> channels, FragmentManager fm) {
        super(fm);
        mFragments = list;
        mChannels = channels;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getTitle();
    }
}
