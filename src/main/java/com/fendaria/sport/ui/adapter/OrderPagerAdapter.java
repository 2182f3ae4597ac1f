/*
 * Serves a fixed list of order fragments as pager pages, with each tab title taken from the state
 * entry at the same position. FragmentPagerAdapter keeps the fragments it has created attached to
 * the manager instead of destroying them.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ：我的订单页面的tab适配器
 **/
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> mFragments = new ArrayList<>();
    private List<CommonOrderStateBean> mChannels = new ArrayList<>();

    /**
     * Positions in the two lists must line up, and the state list needs at least as many entries
     * as there are fragments. Otherwise getPageTitle would index past its end.
     */
    public OrderPagerAdapter(List<? extends BaseFragment> fragments, List<CommonOrderStateBean> channels, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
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
        // Titles come from the state list by page position, so reordering one list without the
        // other gives wrong tab names.
        return mChannels.get(position).getTitle();
    }
}
