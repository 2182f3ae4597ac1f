/*
 * Pages one team-leader fragment per position of a caller-supplied fragment list, using
 * FragmentStatePagerAdapter so fragments that leave the screen can have their state saved and be
 * destroyed. The page count comes only from the fragment list. Every tab title is empty.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.ui.fragment.MySignTeamLeaderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ：我的报名管理页面的tab适配器
 **/
public class MySignTeamLeaderPagerAdapter extends FragmentStatePagerAdapter {

    private List<MySignTeamLeaderFragment> mFragments = new ArrayList<>();
    private List<MySignTeamDetailBean.ResponseObjBean.TeamListBean> mChannels = new ArrayList<>();

    /**
     * Keeps the caller's lists by reference, so changing them later changes what the pager sees
     * once it is notified.
     */
    public MySignTeamLeaderPagerAdapter(List<MySignTeamLeaderFragment> mFragments, List<MySignTeamDetailBean.ResponseObjBean.TeamListBean> mChannels, FragmentManager fm) {
        super(fm);
        this.mFragments = mFragments;
        this.mChannels = mChannels;
    }


    @Override
    public Fragment getItem(int position) {
        // The position is always below getCount, so it indexes the fragment list directly.
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for every position, so any tab strip tied to this pager shows no
        // text.
        return "";
    }
}
