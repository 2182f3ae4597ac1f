/*
 * Pages a list of fragments in a ViewPager, each titled with the name of the CommonTypeBean at the
 * same index. The page count comes only from the fragment list.
 */
package com.fendaria.sport.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.CommonTypeBean;
import com.fendaria.sport.ui.base.BaseFragment;

import java.util.List;

public class CouponCenterPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends BaseFragment> mFragments;
    private List<CommonTypeBean> mChannels;

    public CouponCenterPagerAdapter(List<? extends BaseFragment> mFragments, List<CommonTypeBean> mChannels, FragmentManager fm) {
        super(fm);
        this.mFragments = mFragments;
        this.mChannels = mChannels;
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
        return mChannels.get(position).getName();
    }

    /**
     * Only delegates to the superclass. The superclass returns the fragment already held for this
     * position or, failing that, calls getItem, restores any saved state and adds the fragment.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
