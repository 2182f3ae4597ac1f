/*
 * Serves prebuilt fragments to a pager by position and titles each page with the milestone name of
 * the channel at the same index, through the state-saving fragment adapter. The fragment list
 * alone sets the page count, so every page index must also exist in the channel list or
 * getPageTitle throws.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SaishiRankingPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<SportTypeMilestoneBean.ResponseObjBean> mChannels = new ArrayList<>();

    public SaishiRankingPagerAdapter(List<BaseFragment> list, List<SportTypeMilestoneBean.ResponseObjBean> channels, FragmentManager fm) {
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
        return mChannels.get(position).getMatch_point_name();
    }
}
