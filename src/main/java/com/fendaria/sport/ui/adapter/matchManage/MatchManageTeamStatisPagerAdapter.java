/*
 * Supplies a ViewPager with a fragment list built by the caller, one page per fragment, and titles
 * each page from the status bean at the same index. Both lists come from the constructor and
 * replace the empty defaults. The page count comes only from the fragments, so the status list
 * must hold at least as many entries, or getPageTitle throws for the extra pages.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageTeamStatisTemplateFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchManageTeamStatisPagerAdapter extends FragmentStatePagerAdapter {

    private List<MatchManageTeamStatisTemplateFragment> mFragments = new ArrayList<>();
    private List<MatchManageStatusBean> mStatusBeans = new ArrayList<>();

    public MatchManageTeamStatisPagerAdapter(List<MatchManageTeamStatisTemplateFragment> fragments, List<MatchManageStatusBean> statusBeans, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments;
        this.mStatusBeans = statusBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStatusBeans.get(position).getStatusName();
    }
}
