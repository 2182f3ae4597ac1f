/*
 * Pages a ViewPager through a list of TemplateFragment objects and takes each tab title from the
 * Channel at the same index.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.entity.Channel;
import com.fendaria.sport.ui.fragment.TemplateFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<TemplateFragment> mFragments;
    private List<Channel> mChannels;

    public ChannelPagerAdapter(List<TemplateFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        // Null lists become empty ones, so getCount returns 0 instead of throwing; non-null lists
        // are kept as given, not copied.
        this.mFragments = fragments == null ? new ArrayList<TemplateFragment>() : fragments;
        this.mChannels = channels == null ? new ArrayList<Channel>() : channels;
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
        // mChannels needs at least getCount entries, since each page title is read by position
        // from it.
        return mChannels.get(position).title;
    }

}
