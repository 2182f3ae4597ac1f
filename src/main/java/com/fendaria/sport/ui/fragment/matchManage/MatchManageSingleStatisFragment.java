/*
 * Shows one tab per match status for the match whose id and name initData reads from the arguments
 * set in newInstance. loadData asks the presenter for the statuses. onLoadStatusFragment then
 * creates a template fragment for each status, hands fragments and statuses together to a pager
 * adapter and links the tab layout to the pager. setUserVisibleHint reports page visibility to
 * analytics.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.os.Bundle;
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

public class MatchManageSingleStatisFragment extends BaseFragment<MatchManageSingleStatisPresenter> implements IMatchManageSingleStatisView {

    @BindView(R.id.match_manage_sigle_statis_tab)
    ColorTrackTabLayout mTab;
    @BindView(R.id.match_manage_sigle_statis_viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    private MatchManageSingleStatisPagerAdapter mStatisPagerAdapter;
    /**
     * Passed into each template fragment, so initData needs to have run before statuses arrive.
     */
    private String match_id, match_name;

    /**
     * Kept in step with mTemplateFragments: index i of both lists is one tab.
     */
    private List<MatchManageStatusBean> statusList = new ArrayList<>();

    public static MatchManageSingleStatisFragment newInstance(String match_id, String match_name) {
        MatchManageSingleStatisFragment fragment = new MatchManageSingleStatisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("match_name", match_name);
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
        // Values stored by newInstance; without those arguments getArguments gives nothing to
        // read.
        this.match_id = getArguments().getString("match_id");
        this.match_name = getArguments().getString("match_name");
    }

    @Override
    protected void loadData() {
        mPresenter.getMatchManageStatus();
    }

    private ArrayList<MatchManageSingleStatisTemplateFragment> mTemplateFragments = new ArrayList<>();


    @Override
    public void onLoadStatusFragment(List<MatchManageStatusBean> statuss) {
        // Both lists are emptied first, so each delivery replaces the tabs rather than adding to
        // them.
        statusList.clear();
        mTemplateFragments.clear();
        statusList.addAll(statuss);
        for (MatchManageStatusBean status : statusList) {
            MatchManageSingleStatisTemplateFragment templateFragment =
                    MatchManageSingleStatisTemplateFragment.newInstance(match_id, match_name, status);
            mTemplateFragments.add(templateFragment);
        }
        // Built fresh on each delivery with the child fragment manager, since the pages live
        // inside this fragment.
        mStatisPagerAdapter = new MatchManageSingleStatisPagerAdapter(mTemplateFragments, statusList, getChildFragmentManager());
        mViewpager.setAdapter(mStatisPagerAdapter);
        // Keeps every page alive; e.g. 5 statuses give a limit of 5.
        mViewpager.setOffscreenPageLimit(mTemplateFragments.size());
        // Tabs come from the pager's adapter, so this must follow setAdapter.
        mTab.setupWithViewPager(mViewpager);
        // fixed tab mode
        mTab.setTabMode(1);
    }

    /**
     * Analytics page start and end under the STATISTICS_ROLE name for this class's simple name;
     * classes without an entry are skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser){
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
        }else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
        }
    }
}
