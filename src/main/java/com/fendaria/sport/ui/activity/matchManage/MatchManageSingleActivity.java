/*
 * Hosts the pages for one match chosen on the list screen. It reads match_id and match_name from
 * the launching intent and puts the name in the title bar. It then builds three fragments in a
 * non-swiping ViewPager tied to a bottom bar. The fragments need the extras and the adapter needs
 * the fragment list, so initView must run before initData, and initData before initListener. The
 * middle tab does not switch pages; it opens ScanActivity for this match instead.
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
import com.fendaria.sport.ui.fragment.matchManage.MatchManageSingleFragment;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageSingleQRCodeCheckFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageSinglePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingle;
import com.cyvirel.uikit.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchManageSingleActivity extends BaseActivity<MatchManageSinglePresenter> implements IMatchManageSingle {
    public static final String TAG = MatchManageSingleActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.match_manage_sigle_content_main)
    NoScrollViewPager mVpContent;
    @BindView(R.id.match_manage_sigle_check)
    BottomBarItem matchManageSigleCheck;
    @BindView(R.id.match_manage_sigle_bottom_bar)
    BottomBarLayout mBottomBarLayout;


    private MainTabAdapter mTabAdapter;
    private List<BaseFragment> mFragments;

    /**
     * Either extra is null if the caller did not supply it; both are passed unchanged to the
     * fragments and the scanner.
     */
    private String match_id, match_name;

    @Override
    protected MatchManageSinglePresenter createPresenter() {
        return new MatchManageSinglePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_manage_single;
    }

    @Override
    public void initView() {
        match_id = getIntent().getStringExtra("match_id");
        match_name = getIntent().getStringExtra("match_name");

        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText(match_name);

    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // The order matters: index 0 and index 2 are the same fragment type with the flag false
        // and true, and index 1 is the tab whose click is taken over below.
        mFragments.add(MatchManageSingleFragment.newInstance(match_id, match_name, false));
        mFragments.add(new MatchManageSingleQRCodeCheckFragment());
        mFragments.add(MatchManageSingleFragment.newInstance(match_id, match_name, true));
    }

    @Override
    public void initListener() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // With the limit equal to the page count (3), every fragment stays alive, so switching
        // tabs does not rebuild them.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mBottomBarLayout.setViewPager(mVpContent);

        // Child 1 matches the QR-check fragment at index 1. A View holds only one click listener,
        // so this replaces whatever the bottom bar set, and tapping the tab opens the scanner
        // instead of changing page.
        mBottomBarLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MatchManageSingleActivity.this, ScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("match_name", match_name);
                // scan_type "1" and the match name tell ScanActivity which flow to run.
                intent.putExtra("scan_type", "1");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
