/*
 * Hosts a single MyMatchFragment in the container layout, below a title bar whose back arrow
 * leaves the screen. There is no presenter, and slide-to-close is turned off.
 */
package com.fendaria.sport.ui.activity.match;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.MyMatchFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MyMatchActivity extends BaseActivity {

  /**
   * 返回
   */
  @BindView(R.id.title_back) ImageView titleBack;
  /**
   * 标题
   */
  @BindView(R.id.venues_title) TextView venuesTitle;
  /**
   * 内容
   */
  @BindView(R.id.container) LinearLayout container;

  @Override protected int provideContentViewId() {
    // The status bar is made translucent with light-mode (dark) text before the layout id is
    // returned, so the style is in place when the layout is set.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_my_match_layout;
  }

  @Override protected BasePresenter createPresenter() {
    // Null means no presenter is created for this screen.
    return null;
  }

  @Override public void initView() {
    titleBack.setVisibility(View.VISIBLE);
    venuesTitle.setText("我的赛事");

    // The fragment gets an empty argument bundle, and commit runs the transaction asynchronously,
    // so the fragment appears once the transaction executes.
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    MyMatchFragment matchFragment = new MyMatchFragment();
    Bundle bundle = new Bundle();
    matchFragment.setArguments(bundle);
    fragmentTransaction.add(R.id.container, matchFragment);
    fragmentTransaction.commit();
  }

  @Override public boolean enableSlideClose() {
    return false;
  }

  @OnClick({ R.id.title_back }) public void onViewClicked(View view) {
    if (view.getId() == R.id.title_back) {
      // The back arrow goes through the normal back handling rather than finishing the activity
      // directly.
      onBackPressed();
    }
  }
}
