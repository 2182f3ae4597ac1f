/*
 * Builds the match screen's sport tabs. loadTitles checks the connection and asks the presenter
 * for the sport list. onGetMatchTitle turns each sport into a tab title and a MatchListFragment,
 * then hands both lists to a new pager adapter. Failures and retries go through the LoadingView:
 * onError shows a timeout only before any tab exists, and its retry calls loadTitles again.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.adapter.CommonPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.MatchListFragment;
import com.fendaria.sport.ui.presenter.match.MatchPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.view.IMatchView;
import com.fendaria.sport.view.LoadingView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事: one tab per sport the server lists (getMatchTitleList), each a paged MatchListFragment of
 * that sport's matches. Matches of every city are listed (no platform filter).
 */
public class MatchActivity extends BaseActivity<MatchPresenter> implements IMatchView,
        LoadingView.OnNoDataAndNoNetClickListener {

    private ImageView titleBack;
    private TextView venuesTitle;
    private TabLayout tabMatch;
    private ViewPager vpMatch;
    private LoadingView loading;

    /**
     * Parallel lists: title i labels fragment i, and both are cleared together before a rebuild so
     * a reload does not duplicate tabs.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<CommonOrderStateBean> mTitles = new ArrayList<>();

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match;
    }

    @Override
    public void initView() {
        // The views are looked up directly by id, so they are ready before initData starts the
        // request.
        titleBack = findViewById(R.id.title_back);
        venuesTitle = findViewById(R.id.venues_title);
        tabMatch = findViewById(R.id.tab_match);
        vpMatch = findViewById(R.id.vp_match);
        loading = findViewById(R.id.loading);
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("赛事");
        titleBack.setOnClickListener(v -> onBackPressed());
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        loadTitles();
    }

    private void loadTitles() {
        if (CommonUtils.netIsConnected(this)) {
            // The loading state covers the screen until onGetMatchTitle or onError answers.
            loading.showLoading();
            mPresenter.getMatchTitleList();
        } else {
            // Offline, no request is made, and the retry tap comes back to this method.
            loading.showNoNet();
        }
    }

    @Override
    public void onGetMatchTitle(List<MatchTitleBean.ResponseObjBean> result) {
        // A null or empty list shows the no-data state and leaves any tabs already built in place.
        if (result == null || result.isEmpty()) {
            loading.showNoData();
            return;
        }
        loading.showSuccess();
        mFragments.clear();
        mTitles.clear();
        for (MatchTitleBean.ResponseObjBean sport : result) {
            CommonOrderStateBean title = new CommonOrderStateBean();
            title.setTitle(sport.getSport_type_name());
            mTitles.add(title);
            // Each fragment gets its sport bean, and the two empty strings are passed on as they
            // stand.
            mFragments.add(MatchListFragment.newInstance(sport, "", ""));
        }
        // A fresh adapter replaces the old one on each load, and setupWithViewPager rebuilds the
        // tabs from the adapter's page titles.
        vpMatch.setAdapter(new CommonPagerAdapter(mFragments, mTitles, getSupportFragmentManager()));
        tabMatch.setupWithViewPager(vpMatch);
    }

    @Override
    public void onError() {
        // Only the sport tabs are loaded here; the lists report their own failures.
        if (mFragments.isEmpty()) {
            // Once tabs exist, a failure leaves them on screen instead of covering them.
            loading.showNetTimeout();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int visibleStatus) {
        loadTitles();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void onGetMatchItemList(List<MatchListBean.ResponseObjBean> result) {
    }

    @Override
    public void onLoadMoreFail() {
    }

    @Override
    public void onLoadMoreEnd() {
    }

    @Override
    public void onLoadMoreComplete() {
    }

    @Override
    public void onLoadDataFailed() {
    }

    @Override
    public void onGetTeamPersonInfo(TeamPersonInfoBean.ResponseObjBean personInfo) {
    }

    @Override
    public void onGetTeamPersonList(List<TeamPersonListBean.ResponseObjBean> result) {
    }
}
