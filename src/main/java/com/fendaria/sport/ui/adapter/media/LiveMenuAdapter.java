/*
 * Feeds a ViewPager from a list of BaseFragment pages, and each tab title is read from the
 * LiveMenuBean at the same index. The page count comes only from the fragment list, so the channel
 * list must be at least as long.
 */
package com.fendaria.sport.ui.adapter.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.model.response.LiveMenuBean;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveMenuAdapter extends FragmentPagerAdapter {
    /**
     * The wildcard type lets callers pass a list of any BaseFragment subclass.
     */
    private List<? extends BaseFragment> mFragments = new ArrayList<>();
    private List<LiveMenuBean>           mChannels  = new ArrayList<>();

    public LiveMenuAdapter(List<? extends BaseFragment> list,
                           List<LiveMenuBean> channels,
                           FragmentManager fm) {
        super(fm);
        this.mFragments = list;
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
