/*
 * Hosts three fragment pages in a pager that is driven by a bottom bar. Pages 0 and 2 are
 * MatchManageTeamFragment instances built from the match_id and match_name extras, differing only
 * in their boolean argument; page 1 is a QR-check fragment. The middle tab is rewired to open
 * ScanActivity instead of selecting its page. initView reads the extras, initData builds the page
 * list from them, and initListener needs that list to build the adapter.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.adapter.MainTabAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageSingleQRCodeCheckFragment;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageTeamFragment;
import com.cyvirel.uikit.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchManageTeamActivity extends BaseActivity{
    public static final String TAG = MatchManageTeamActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.bbl_match_team)
    BottomBarLayout bbl_match_team;
    @BindView(R.id.nsvp_match_team)
    NoScrollViewPager nsvp_match_team;
    @BindView(R.id.bbi_team_check)
    BottomBarItem bbi_team_check;
    /**
     * Page order matters: index 1 is the tab whose click initListener overrides.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;
    private String match_id;
    private String match_name;

    @Override
    public void initView() {
        match_id = getIntent().getStringExtra("match_id");
        match_name = getIntent().getStringExtra("match_name");
        titleBack.setVisibility(View.VISIBLE);
        // The title comes straight from the match_name extra.
        venuesTitle.setText(match_name);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(MatchManageTeamFragment.newInstance(match_id, match_name, false));
        mFragments.add(new MatchManageSingleQRCodeCheckFragment());//扫码核验
        mFragments.add(MatchManageTeamFragment.newInstance(match_id, match_name, true));
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_manage_team;
    }


    @Override
    public void initListener() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        nsvp_match_team.setAdapter(mTabAdapter);
        // The limit equals the page count, 3, so every page is kept alive while another one is
        // shown.
        nsvp_match_team.setOffscreenPageLimit(mFragments.size());
        // The statement after this one sets a new click listener on the bar's second child. That
        // replaces any listener the bar set there, so tapping it starts ScanActivity with
        // scan_type "1" and the match name rather than switching pages.
        bbl_match_team.setViewPager(nsvp_match_team);
        //执行跳转事件
        bbl_match_team.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchManageTeamActivity.this, ScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("match_name", match_name);
                intent.putExtra("scan_type", "1");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen sends no requests of its own.
        return null;
    }

}
