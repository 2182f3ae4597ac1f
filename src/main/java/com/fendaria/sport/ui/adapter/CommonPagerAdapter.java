/*
 * Supplies a fixed list of fragments to a ViewPager and titles each page from the state bean at
 * the same index. FragmentPagerAdapter keeps each fragment it has created in the FragmentManager
 * and only detaches its view when the page leaves the screen.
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
 * Description：订单的ViewPager适配器
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {

    /**
     * The two lists are index-aligned: page i is mFragments.get(i) with title mChannels.get(i).
     * The page count comes from mFragments alone, so mChannels needs at least that many entries.
     * The constructor replaces both initial empty lists.
     */
    private List<? extends BaseFragment> mFragments = new ArrayList<>();
    private List<CommonOrderStateBean> mChannels = new ArrayList<>();

    public CommonPagerAdapter(List<? extends BaseFragment> mFragments, List<CommonOrderStateBean> mChannels, FragmentManager fm) {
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
        return mChannels.get(position).getTitle();
    }
}
