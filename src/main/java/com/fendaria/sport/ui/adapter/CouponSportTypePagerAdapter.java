/*
 * Supplies a ViewPager with caller-built pages of any BaseFragment subtype and titles each tab
 * with the sport type name at the same index.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.model.response.SportType;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponSportTypePagerAdapter extends FragmentPagerAdapter {
    private List<? extends BaseFragment> mFragments = new ArrayList<>();
    private List<SportType> mChannels = new ArrayList<>();

    /**
     * Both lists are held by reference, not copied. The page count comes from fragments only, so
     * channels needs at least as many entries or getPageTitle throws IndexOutOfBoundsException.
     */
    public CouponSportTypePagerAdapter(List<? extends BaseFragment> fragments,
                              List<SportType> channels,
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
        return mChannels.get(position).getSportTypeName();
    }
}
