/*
 * Serves one team-detail fragment per player tab. Each title is a fixed prefix plus the one-based
 * position converted by CommonUtils.arabicNumToChineseNum, so titles depend only on position and
 * not on the member beans.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageTeamDetailFragment;
import com.fendaria.sport.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes from the fragment list alone.
 */
public class MatchManageTeamMemberAdapter extends FragmentStatePagerAdapter {
    private List<MatchManageTeamDetailFragment> mFragments = new ArrayList<>();
    private List<MatchManageGroupMember.ResponseObjBean> mStatusBeans = new ArrayList();

    public MatchManageTeamMemberAdapter(List<MatchManageTeamDetailFragment> mFragments, List<MatchManageGroupMember.ResponseObjBean> mStatusBeans, FragmentManager mFragmentManager) {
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
        // Position 0 passes "1" to the converter, and position 4 passes "5".
        return "选手"+CommonUtils.arabicNumToChineseNum(""+(position+1));
    }
}
