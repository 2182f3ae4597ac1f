/*
 * Supplies a ViewPager with caller-built CouponFragment pages and titles each tab from the
 * CommonOrderStateBean at the same index.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    private List<CouponFragment> mFragments = new ArrayList<>();
    private List<CommonOrderStateBean> mChannels = new ArrayList<>();

    /**
     * Both lists are held by reference, not copied. The page count comes from fragments alone, so
     * channels must have at least as many entries or getPageTitle throws IndexOutOfBoundsException
     * for the extra pages.
     */
    public CouponPagerAdapter(List<CouponFragment> fragments,
                              List<CommonOrderStateBean> channels,
                              FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mChannels = channels;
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
