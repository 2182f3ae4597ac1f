package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.main.IndexFragment;
import com.fendaria.sport.ui.fragment.main.MapFragment;
import com.fendaria.sport.ui.fragment.main.MineFragment;

/**
 * The start screen. Three tabs share layout_contain: home (index 0, tab one), the sports map
 * (index 1, tab three) and Mine (index 2, tab five). A tab's fragment is added the first time it
 * is chosen and then only shown or hidden, so each keeps its state. Between the tabs, two buttons
 * open the circle and the activity sign-up list.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG_TAB = "main_tab_";

    @BindView(R.id.layout_contain)
    FrameLayout layoutContain;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.ll_root)
    FrameLayout ll_root;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.tv_tab_five)
    TextView tvTabFive;
    @BindView(R.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R.id.iv_tab_three)
    ImageView ivTabThree;
    @BindView(R.id.iv_tab_five)
    ImageView ivTabFive;

    private final Fragment[] fragments = new Fragment[3];
    private int currentIndex = -1;
    private final BottomBarLayout mBottomBarLayout = new BottomBarLayout();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        // After a restart the fragment manager brings the tabs back by itself; they are picked up
        // by tag instead of being added twice.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAG_TAB + i);
        }
        if (fragments[0] == null) {
            fragments[0] = new IndexFragment();
        }
        if (fragments[1] == null) {
            fragments[1] = new MapFragment();
        }
        if (fragments[2] == null) {
            fragments[2] = new MineFragment();
        }
        int shown = 0;
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i].isAdded() && !fragments[i].isHidden()) {
                shown = i;
            }
        }
        showTab(shown);
    }

    /**
     * The three tab containers, told apart by id.
     */
    @OnClick({R.id.ll_tab_one, R.id.ll_tab_three, R.id.ll_tab_five})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                showTab(0);
                break;
            case R.id.ll_tab_three:
                showTab(1);
                break;
            case R.id.ll_tab_five:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * The two buttons between the tabs open screens of their own: the circle, and the list of
     * activities to sign up for.
     */
    @OnClick({R.id.imageButtonCircle, R.id.imageButtonActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageButtonCircle:
                startActivity(new Intent(this, CircleActivity.class));
                break;
            case R.id.imageButtonActivity:
                Intent intent = new Intent(this, HuodongActivity.class);
                intent.putExtra("type", "mActivityList");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * What the home tab and the banner routes use to switch tabs.
     */
    public BottomBarLayout getmBottomBarLayout() {
        return mBottomBarLayout;
    }

    /**
     * Hides the tab shown now and shows the one at index (adding it the first time), then marks
     * the chosen tab's text and icon as selected.
     */
    private void showTab(int index) {
        if (index < 0 || index >= fragments.length || index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded() && !fragments[i].isHidden()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.layout_contain, fragments[index], TAG_TAB + index);
        }
        // Done at once, so isAdded() is true for the next switch even when it comes right away.
        transaction.commitNowAllowingStateLoss();
        currentIndex = index;

        tvTabOne.setSelected(index == 0);
        ivTabOne.setSelected(index == 0);
        tvTabThree.setSelected(index == 1);
        ivTabThree.setSelected(index == 1);
        tvTabFive.setSelected(index == 2);
        ivTabFive.setSelected(index == 2);
    }

    /**
     * The bottom bar as its callers see it: both forms select a tab by index (0 home, 1 sports
     * map, 2 Mine).
     */
    public class BottomBarLayout {

        public void setCurrentFragment(int index) {
            showTab(index);
        }

        public void setCurrentItem(int index) {
            showTab(index);
        }
    }
}
