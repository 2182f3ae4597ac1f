/*
 * Shows one tab per match status, with the match id and name read from the arguments set in
 * newInstance. initData also reads the is_statis flag and hides the ll_match_status row when it is
 * true. loadData asks the presenter for the status list, and onLoadStatusFragment builds one
 * template fragment per status, puts them into a pager adapter and links the tab layout to the
 * pager. setUserVisibleHint reports page visibility to analytics.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageSingleStatisPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageSingleStatisPresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisView;
import com.cyvirel.uikit.NoScrollViewPager;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchManageSingleFragment extends BaseFragment<MatchManageSingleStatisPresenter> implements IMatchManageSingleStatisView {

    @BindView(R.id.match_manage_sigle_statis_tab)
    ColorTrackTabLayout mTab;
    @BindView(R.id.match_manage_sigle_statis_viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    @BindView(R.id.ll_match_status)
    LinearLayout ll_match_status;

    private MatchManageSingleStatisPagerAdapter mStatisPagerAdapter;
    /**
     * Read in initData and passed into every template fragment; if onLoadStatusFragment ran before
     * initData, each page would get null.
     */
    private String match_id, match_name;

    /**
     * True hides the ll_match_status row, false shows it.
     */
    private boolean is_statis = false;

    /**
     * Copy of the presenter's list, handed to the pager adapter alongside mTemplateFragments, so
     * index i in both lists describes the same tab.
     */
    private List<MatchManageStatusBean> statusList = new ArrayList<>();

    public static MatchManageSingleFragment newInstance(String match_id, String match_name, boolean is_statis) {
        MatchManageSingleFragment fragment = new MatchManageSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("match_name", match_name);
        bundle.putBoolean("match_is_statis", is_statis);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_single_statis_layout;
    }

    @Override
    protected MatchManageSingleStatisPresenter createPresenter() {
        return new MatchManageSingleStatisPresenter(this);
    }


    @Override
    public void initData() {
        this.match_id = getArguments().getString("match_id");
        this.match_name = getArguments().getString("match_name");
        this.is_statis = getArguments().getBoolean("match_is_statis");
        if (is_statis) {
            ll_match_status.setVisibility(View.GONE);
        } else {
            ll_match_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Analytics page start and end, keyed through STATISTICS_ROLE by simple class name; classes
     * without an entry report nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }

    @Override
    protected void loadData() {
        mPresenter.getMatchManageStatus();
    }

    /**
     * Pages in the same order as statusList.
     */
    private ArrayList<MatchManageSingleStatisTemplateFragment> mTemplateFragments = new ArrayList<>();


    @Override
    public void onLoadStatusFragment(List<MatchManageStatusBean> statuss) {
        // Both lists are cleared before refilling, so a second delivery of 3 statuses still gives
        // 3 tabs, not 6.
        statusList.clear();
        statusList.addAll(statuss);
        mTemplateFragments.clear();
        for (MatchManageStatusBean status : statusList) {
            MatchManageSingleStatisTemplateFragment templateFragment =
                    MatchManageSingleStatisTemplateFragment.newInstance(match_id, match_name, status);
            mTemplateFragments.add(templateFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mStatisPagerAdapter = new MatchManageSingleStatisPagerAdapter(mTemplateFragments, statusList, getChildFragmentManager());
        mViewpager.setAdapter(mStatisPagerAdapter);
        // The limit equals the page count, so every page stays alive; with 4 statuses the limit is
        // 4 and swiping destroys none of them.
        mViewpager.setOffscreenPageLimit(mTemplateFragments.size());
        // Tabs are taken from the pager, so this must follow setAdapter.
        mTab.setupWithViewPager(mViewpager);
        // fixed tab mode
        mTab.setTabMode(1);
    }
}
