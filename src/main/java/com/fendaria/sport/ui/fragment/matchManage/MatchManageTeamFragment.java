/*
 * Shows a tab bar over a non-swipeable pager with one page per match status. initData reads the
 * arguments and shows or hides the status strip. loadData asks the presenter for the statuses, and
 * onLoadStatusFragment builds one MatchManageTeamStatisTemplateFragment per status, installs the
 * pager adapter and links the tabs to the pager. Umeng page tracking follows the same
 * STATISTICS_ROLE lookup as the detail fragment.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageTeamStatisPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageTeamStatisPresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisView;
import com.cyvirel.uikit.NoScrollViewPager;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchManageTeamFragment extends BaseFragment<MatchManageTeamStatisPresenter> implements IMatchManageSingleStatisView {
    private String match_id;
    private String match_name;
    @BindView(R.id.cttl_match_team)
    ColorTrackTabLayout mTab;
    @BindView(R.id.nsvp_match_team)
    NoScrollViewPager mViewpager;
    @BindView(R.id.ll_match_status)
    LinearLayout ll_match_status;
    /**
     * Replaced by the "match_is_statis" argument in initData. When true, the status strip is
     * hidden.
     */
    private boolean is_statis = false;//是否为统计页面
    /**
     * Kept parallel to mTemplateFragments: index i of both lists refers to the same status.
     */
    private List<MatchManageStatusBean> statusList = new ArrayList<>();
    private ArrayList<MatchManageTeamStatisTemplateFragment> mTemplateFragments = new ArrayList<>();
    private MatchManageTeamStatisPagerAdapter mStatisPagerAdapter;

    /**
     * Keys must match those read in initData. is_statis is stored under "match_is_statis".
     */
    public static MatchManageTeamFragment newInstance(String match_id, String match_name, boolean is_statis) {
        MatchManageTeamFragment fragment = new MatchManageTeamFragment();
        Bundle args = new Bundle();
        args.putString("match_id", match_id);
        args.putString("match_name", match_name);
        args.putBoolean("match_is_statis", is_statis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MatchManageTeamStatisPresenter createPresenter() {
        return new MatchManageTeamStatisPresenter(this);
    }

    @Override
    public void initData() {
        match_id = getArguments().getString("match_id");
        match_name = getArguments().getString("match_name");
        is_statis = getArguments().getBoolean("match_is_statis");
        if (is_statis) {
            ll_match_status.setVisibility(View.GONE);//是否隐藏状态条件
        } else {
            ll_match_status.setVisibility(View.VISIBLE);//显示状态
        }
    }

    @Override
    protected void loadData() {
        mPresenter.getMatchManageStatus();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_team_statis_layout;
    }

    /**
     * 加载状态页面
     *
     * @param dataList
     */
    @Override
    public void onLoadStatusFragment(List<MatchManageStatusBean> dataList) {
        // Both lists are cleared before refilling, so a repeated load replaces the tabs instead of
        // appending to them.
        statusList.clear();
        statusList.addAll(dataList);
        mTemplateFragments.clear();
        //拼接状态选项卡
        for (MatchManageStatusBean statu : statusList) {
            //添加Fragment
            MatchManageTeamStatisTemplateFragment fragment = MatchManageTeamStatisTemplateFragment.newInstance(match_id, match_name, statu);
            mTemplateFragments.add(fragment);
        }
        //初始化适配器
        mStatisPagerAdapter = new MatchManageTeamStatisPagerAdapter(mTemplateFragments, statusList, getChildFragmentManager());
        mViewpager.setAdapter(mStatisPagerAdapter);
        // Setting the limit to the page count keeps every status page alive; with four statuses
        // the limit is four, so no page is rebuilt when its tab is revisited.
        mViewpager.setOffscreenPageLimit(mTemplateFragments.size());
        //绑定tablayout
        mTab.setupWithViewPager(mViewpager);
        mTab.setTabMode(1);//固定模式
    }

    /**
     * Reports page start and end to Umeng only when this class's simple name is a key in
     * Constants.STATISTICS_ROLE.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        String name = this.getClass ().getSimpleName ();
        if (isVisibleToUser){
            if (Constants.STATISTICS_ROLE.containsKey (this.getClass ().getSimpleName ())){
                MobclickAgent.onPageStart (Constants.STATISTICS_ROLE.get (name));
            }
        }else {
            if (Constants.STATISTICS_ROLE.containsKey (this.getClass ().getSimpleName ())){
                MobclickAgent.onPageEnd (Constants.STATISTICS_ROLE.get (name));
            }
        }
    }
}
