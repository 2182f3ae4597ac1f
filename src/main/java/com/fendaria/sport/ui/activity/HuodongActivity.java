/*
 * Hosts one of three activity fragments, chosen by the "type" intent extra, under a title bar with
 * back, share and city-switch controls. initView picks the fragment, hands it the "HuoDongEvent"
 * extra as its "huodong" argument and adds it to the container. It then builds a popup with an all
 * option and a current-city option. Choosing either option updates the switch label and
 * platformId. It asks the hosted fragment to reload with platformId and belongArea only when that
 * fragment is a JoinActivitiesListFragment. The city name and id both come from the CityEntity
 * stored under "CITY_Key".
 */
package com.fendaria.sport.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.HuodongFragment;
import com.fendaria.sport.ui.fragment.JoinActivitiesListFragment;
import com.fendaria.sport.ui.fragment.MatchActivitiesListFragment;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class HuodongActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.huodong_container)
    LinearLayout huodongContainer;
    /**
     * Holds the "type" extra read in initView. "recommend" and "mActivityList" each select their
     * own fragment, and every other value, null included, falls to the vote-list branch.
     */
    private String type = "";
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Filter passed to JoinActivitiesListFragment: empty for the all option, otherwise the stored
     * city's platform id.
     */
    private String platformId = "";
    private EasyPopup popupSwitch;
    private View popupSwitchView;
    private TextView tvAll;
    private TextView tvCity;
    private String belongArea = "";

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏黑色字体
        return R.layout.activity_huodong;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A missing extra yields null, which matches neither equals check, so the last branch is
        // taken.
        type = getIntent().getStringExtra("type");

        Bundle bundle = new Bundle();
        Fragment f = null;

        if ("recommend".equals(type)) {
            shareBtn.setVisibility(View.VISIBLE);
            // All three branches hide the switch; only the share button's visibility differs
            // between them.
            tvSwitch.setVisibility(View.GONE);
            venuesTitle.setText("活动");
            f = new HuodongFragment();
            bundle.putSerializable("huodong", getIntent().getSerializableExtra("HuoDongEvent"));
        } else if ("mActivityList".equals(type)) {
            shareBtn.setVisibility(View.VISIBLE);
            tvSwitch.setVisibility(View.GONE);
            venuesTitle.setText("报名活动");
            f = new MatchActivitiesListFragment();
            bundle.putSerializable("huodong", getIntent().getSerializableExtra("HuoDongEvent"));

        } else {
            shareBtn.setVisibility(View.GONE);
            tvSwitch.setVisibility(View.GONE);
            venuesTitle.setText("活动投票");
            f = new JoinActivitiesListFragment();
            bundle.putSerializable("huodong", getIntent().getSerializableExtra("HuoDongEvent"));
            platformId = "";
            bundle.putSerializable("platformId", platformId);
            bundle.putSerializable("belongArea", belongArea);
        }

        // f is assigned in every branch, so it is non-null here. The fragment is added to
        // huodong_container as soon as the transaction commits.
        f.setArguments(bundle);
        transaction.add(R.id.huodong_container, f);
        transaction.commit();
        // The popup is created further down, but this listener reads popupSwitch only when
        // clicked, after initView has finished.
        tvSwitch.setOnClickListener(v -> {
            popupSwitch.showAsDropDown(tvSwitch);
        });
        popupSwitchView = LayoutInflater.from(this).inflate(R.layout.popup_window_switch, null);
        tvAll = popupSwitchView.findViewById(R.id.tv_all);
        tvCity = popupSwitchView.findViewById(R.id.tv_city);

        // Strips the characters 省 and 市 from the stored city name; a name ending in 市 is shown
        // without it, on both the switch label and the city option.
        tvSwitch.setText(PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformName().replace("省", "").replace("市", ""));
        tvCity.setText(PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformName().replace("省", "").replace("市", ""));
        // The popup wraps its content, closes on an outside touch and leaves the background
        // undimmed.
        popupSwitch = EasyPopup.create().setContentView(popupSwitchView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT).setAnimationStyle(android.R.style.Animation_InputMethod).setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).apply();
        // Copies f into an effectively final local so the click lambdas below can reach the hosted
        // fragment.
        Fragment finalF = f;
        tvAll.setOnClickListener(v -> {
            tvSwitch.setText(tvAll.getText());
            popupSwitch.dismiss();
            // Empty platformId matches the all option, mirroring the initial value set for the
            // vote list.
            platformId = "";
            if (finalF instanceof JoinActivitiesListFragment) {
                ((JoinActivitiesListFragment) finalF).refreshData(platformId, belongArea);
            }
        });
        tvCity.setOnClickListener(v -> {
            tvSwitch.setText(tvCity.getText());
            popupSwitch.dismiss();
            // Reads the stored entity again at click time, so the id reflects the city saved then,
            // not when the view was built.
            platformId = PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId();
            if (finalF instanceof JoinActivitiesListFragment) {
                ((JoinActivitiesListFragment) finalF).refreshData(platformId, belongArea);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.share_btn, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.share_btn:
                ShareUtils shareUtils = new ShareUtils(HuodongActivity.this);
                // Shares a fixed page link with a fixed title and description; the remaining flags
                // and empty string go to ShareUtils unchanged.
                shareUtils.beginShare("https://web.sports-share.example/index.html?to=p,actL", "乐动平台-活动", "随时随地发布活动、寻找身边的体育爱好者！", true, "", true);
                break;
            case R.id.tv_switch:
                // Same action as the lambda listener set on tvSwitch in initView.
                popupSwitch.showAsDropDown(tvSwitch);
                break;
        }
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

}
