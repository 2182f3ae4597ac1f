/*
 * Supplies a prebuilt TeamFragment per page to a ViewPager through FragmentStatePagerAdapter. Each
 * page is titled with the match item name at the same index in a parallel bean list. The fragment
 * list sets the page count, so the bean list needs at least as many entries.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.MySignDetailBean;
import com.fendaria.sport.ui.fragment.TeamFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamPagerAdapter extends FragmentStatePagerAdapter {
    private List<TeamFragment> mFragments = new ArrayList<>();
    private List<MySignDetailBean.ResponseObjBean.MatchItemListBean> mChannels = new ArrayList<>();

    public TeamPagerAdapter(List<TeamFragment> fragments,List<MySignDetailBean.ResponseObjBean.MatchItemListBean> beans, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mChannels = beans;
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance, so when the state adapter recreates an off-screen
        // page it gets the same fragment object back.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getMatch_item_name();
    }

}
