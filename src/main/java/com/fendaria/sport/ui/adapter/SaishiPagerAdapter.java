/*
 * Feeds a pager a fixed list of prebuilt match-list fragments, one per page, and titles each page
 * with the sport type name of the channel at the same index. The fragment list alone sets the page
 * count, so the channel list needs an entry for every fragment index.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.ui.fragment.MatchListFragment;

import java.util.ArrayList;
import java.util.List;

public class SaishiPagerAdapter extends FragmentStatePagerAdapter {

    private List<MatchListFragment> mFragments = new ArrayList<>();
    private List<MatchTitleBean.ResponseObjBean> mChannels = new ArrayList<>();

    public SaishiPagerAdapter(List<MatchListFragment> list, List<MatchTitleBean.ResponseObjBean> channels, FragmentManager fm) {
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
        return mChannels.get(position).getSport_type_name();
    }
}
