package com.fendaria.sport.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.chaychan.library.BottomBarLayout;
import com.cyvirel.uikit.NoScrollViewPager;
import com.fendaria.sport.R;
import com.fendaria.sport.ui.adapter.MainTabAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.RankingFragment;
import com.fendaria.sport.ui.fragment.ShuomingFragment;
import com.fendaria.sport.ui.fragment.TouPiaoFragment;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A poll: its items to vote for, the ranking and the rules, one page each under a bottom bar. The
 * poll comes as the "voting_id" extra, and each page takes it as its categoryCode. The pages have
 * their own title bars, whose back button closes this screen.
 */
public class TouPiaoActivity extends BaseActivity {

    @BindView(R.id.toupiao_content_main)
    NoScrollViewPager mContentMain;
    @BindView(R.id.toupiao_bottom_bar)
    BottomBarLayout mBottomBar;

    private List<BaseFragment> mFragments;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_toupiao;
    }

    @Override
    public void initView() {
        String votingId = getIntent().getStringExtra("voting_id");
        if (TextUtils.isEmpty(votingId)) {
            UIUtils.showToast("活动ID不正确！");
            finish();
            return;
        }
        mFragments = new ArrayList<>(3);
        mFragments.add(TouPiaoFragment.newInstance(votingId));
        mFragments.add(RankingFragment.newInstance(votingId));
        mFragments.add(ShuomingFragment.newInstance(votingId));
        mContentMain.setAdapter(new MainTabAdapter(mFragments, getSupportFragmentManager()));
        // All three pages stay alive, so the ranking and rules keep what they loaded.
        mContentMain.setOffscreenPageLimit(mFragments.size());
        mBottomBar.setViewPager(mContentMain);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
