/*
 * Serves a fixed list of YouhuiquanFragment pages to a ViewPager, titling each page with the sport
 * type name at the same index in a parallel channel list. The page count comes from the fragment
 * list alone.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.ui.fragment.YouhuiquanFragment;

import java.util.ArrayList;
import java.util.List;

public class YouhuiquanPagerAdapter extends FragmentStatePagerAdapter {

    private List<YouhuiquanFragment> mFragments = new ArrayList<>();
    private List<SportTypeBean.ResponseObjBean> mChannels = new ArrayList<>();

    public YouhuiquanPagerAdapter(List<YouhuiquanFragment> fragments,List<SportTypeBean.ResponseObjBean> channels, FragmentManager fragmentManager) {
        super(fragmentManager);
        // The passed lists replace the empty defaults and are kept by reference. Channels must
        // therefore hold at least as many entries as fragments, or getPageTitle throws
        // IndexOutOfBoundsException.
        this.mFragments = fragments;
        this.mChannels  = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getSport_type_name();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
