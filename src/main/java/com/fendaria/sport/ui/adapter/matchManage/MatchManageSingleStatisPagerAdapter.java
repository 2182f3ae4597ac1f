/*
 * Serves one statistics fragment per tab, titled by the status bean at the same index. Unlike the
 * schedule pager, it keeps the default item position, so pages that already exist are kept when
 * the data set changes.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageSingleStatisTemplateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment count sets the page count; the status list must be at least that long.
 */
public class MatchManageSingleStatisPagerAdapter extends FragmentStatePagerAdapter {
    private List<MatchManageSingleStatisTemplateFragment> mFragments = new ArrayList<>();
    private List<MatchManageStatusBean> mStatusBeans = new ArrayList();

    public MatchManageSingleStatisPagerAdapter(List<MatchManageSingleStatisTemplateFragment> mFragments, List<MatchManageStatusBean> mStatusBeans, FragmentManager mFragmentManager) {
        super(mFragmentManager);
        this.mFragments = mFragments;
        this.mStatusBeans = mStatusBeans;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title for a position is the status name at the same index.
        return mStatusBeans.get(position).getStatusName();
    }
}
