/*
 * Serves one schedule fragment per tab, titled by the matching channel's point name. The fragment
 * list and the channel list are used in parallel by index.
 */
package com.fendaria.sport.ui.adapter.match;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.fragment.MatchScheduleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment list sets the page count, so the channel list must have at least as many entries.
 */
public class MatchSchedulePagerAdapter extends FragmentStatePagerAdapter {
    private List<MatchScheduleListFragment> mFragments = new ArrayList<>();
    private List<SportTypeMilestoneBean.ResponseObjBean> mChannels = new ArrayList();

    public MatchSchedulePagerAdapter(List<MatchScheduleListFragment> mFragments, List<SportTypeMilestoneBean.ResponseObjBean> channels, FragmentManager mFragmentManager) {
        super(mFragmentManager);
        this.mFragments = mFragments;
        this.mChannels = channels;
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
        // The title for a position is read from the channel at the same index.
        return mChannels.get(position).getMatch_point_name();
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page whenever the data
        // set changes.
        return POSITION_NONE;
    }
}
