/*
 * Supplies a prebuilt TicketFragment per page to a ViewPager, titling each page with the sport
 * type name at the same index in a parallel SportTypeBean list. The fragment list sets the page
 * count, so the type list must be at least that long, or getPageTitle throws.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.ui.fragment.TicketFragment;

import java.util.ArrayList;
import java.util.List;

public class TicketPagerAdapter extends FragmentStatePagerAdapter {
    private List<TicketFragment> mFragments = new ArrayList<>();
    private List<SportTypeBean.ResponseObjBean> mChannels = new ArrayList<>();

    public TicketPagerAdapter(List<TicketFragment> fragments, List<SportTypeBean.ResponseObjBean> beans, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mChannels = beans;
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
