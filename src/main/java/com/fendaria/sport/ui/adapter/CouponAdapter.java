/*
 * Pages coupon fragments in a ViewPager, one per sport type, each titled with the sport type name
 * at the same index. As a FragmentStatePagerAdapter, it may destroy off-screen fragments and keep
 * their saved state. getItem always returns instances from the supplied list.
 */
package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.ui.fragment.YouhuiquanFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends FragmentStatePagerAdapter {

    /**
     * Index-aligned with mChannels. getCount uses only mFragments, so the type list must be at
     * least as long to supply every title.
     */
    private List<YouhuiquanFragment> mFragments = new ArrayList<>();
    private List<SportTypeBean.ResponseObjBean> mChannels = new ArrayList<>();

    public CouponAdapter(List<YouhuiquanFragment> mFragments, List<SportTypeBean.ResponseObjBean> mChannels, FragmentManager fm) {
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
        return mChannels.get(position).getSport_type_name();
    }
}
