/*
 * Shows a marathon summary screen: a header with sign-up and finish counts, an upload button and
 * three paged tabs. initData, or a retry from the loading view, checks connectivity and asks the
 * presenter for the career summary. The presenter answers through onGetMatchCareerSuccess, onError
 * or onFail, and each of these switches the loading view's state. The pager and its tab strip are
 * built only in the success callback, so no tabs appear while loading or after a failure. The
 * header buttons close the screen or open MarathonResultUploadActivity and
 * MyMarathonHonorActivity.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.MyMarathon;
import com.fendaria.sport.module.marathonResultUpload.MarathonResultUploadActivity;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonIndexAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.marathon.MyMarathonMatchFragment;
import com.fendaria.sport.ui.fragment.marathon.MyMarathonOrderFragment;
import com.fendaria.sport.ui.fragment.marathon.MyMarathonTeamFragment;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponCenterPagerTitleView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyMarathonView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyMarathonActivity extends BaseActivity<MyMarathonPresenter> implements IMyMarathonView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.tv_sign_count)
    TextView tv_sign_count;
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    @BindView(R.id.vp_my_marathon)
    ViewPager vp_my_marathon;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.abl_my_marathon)
    AppBarLayout abl_my_marathon;
    @BindView(R.id.rl_top)
    FrameLayout rl_top;
    @BindView(R.id.upload)
    ImageView upload;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private CommonNavigator commonNavigator;
    private MyMarathonIndexAdapter myMarathonAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab labels, read by index in getTitleView; their order must match the order in which
     * initViewPager adds fragments, and there must be at least as many titles as fragments.
     */
    private String [] titles = {"我的赛事","我的订单","我的团队"};

    /**
     * Moves the tab strip's top margin with the app bar. When the bar is fully collapsed, the
     * absolute offset equals the total scroll range (for example offset -300 with range 300), and
     * the margin becomes 0. Any other offset, such as -150, sets it to 24dp.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, i) -> {
        if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
            //滑动到顶部
            ViewGroup.LayoutParams canpusLp = magicIndicator.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = null;
            if (canpusLp instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) canpusLp;
            } else {
                // Fallback for parameters that carry no margins: new margin parameters are built
                // from the existing width and height.
                marginParams = new ViewGroup.MarginLayoutParams(canpusLp);
                marginParams.topMargin = ((LinearLayout.LayoutParams) canpusLp).topMargin;
                marginParams.bottomMargin = ((LinearLayout.LayoutParams) canpusLp).bottomMargin;
            }
            marginParams.setMargins(marginParams.leftMargin, 0, marginParams.rightMargin, marginParams.bottomMargin);
            // Only the top margin changes; left, right and bottom are carried over. Setting the
            // parameters again makes the view lay itself out with the new margin.
            magicIndicator.setLayoutParams(marginParams);
        } else {
            ViewGroup.LayoutParams canpusLp = magicIndicator.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = null;
            if (canpusLp instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) canpusLp;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(canpusLp);
                marginParams.topMargin = ((LinearLayout.LayoutParams) canpusLp).topMargin;
                marginParams.bottomMargin = ((LinearLayout.LayoutParams) canpusLp).bottomMargin;
            }
            marginParams.setMargins(marginParams.leftMargin, QMUIDisplayHelper.dpToPx(24), marginParams.rightMargin, marginParams.bottomMargin);
            magicIndicator.setLayoutParams(marginParams);
        }
    };

    @Override
    protected MyMarathonPresenter createPresenter() {
        return new MyMarathonPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent and puts it in dark mode; content then draws beneath
        // it, which initView offsets.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_my_marathon;
    }

    @Override
    public void initView() {
        super.initView();
        // Pushes the header down by the status bar height, so its content is not covered by the
        // translucent status bar.
        rl_top.setPadding(0,QMUIDisplayHelper.getStatusBarHeight(this),0,0);
        // With three pages, a limit of 2 keeps every fragment alive: from any page the other two
        // are at most two positions away, so switching tabs does not recreate them.
        vp_my_marathon.setOffscreenPageLimit(2);
        // A retry from the loading view runs the same connectivity check and request as initData.
        loadingView.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

    }

    @Override
    public void initData() {
        super.initData();
        // Without a connection no request is sent; the no-network state stays until the user
        // retries.
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMatchCareer();
        }else {
            loadingView.showNoNet();
        }

    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        fragmentList.add(MyMarathonMatchFragment.newInstance());
        fragmentList.add(MyMarathonOrderFragment.newInstance());
        fragmentList.add(MyMarathonTeamFragment.newInstance());
        // The adapter and the navigator's getCount both read fragmentList, so the number of tabs
        // always equals the number of pages.
        myMarathonAdapter = new MyMarathonIndexAdapter(fragmentList ,getSupportFragmentManager(),titles);
        vp_my_marathon.setAdapter(myMarathonAdapter);

        commonNavigator = new CommonNavigator(this);
        // Supplies one title view per fragment and a single underline indicator for the tab strip.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponCenterPagerTitleView simplePagerTitleView = new CouponCenterPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF333333);
                simplePagerTitleView.setSelectedColor(0xFF4F3AF6);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setPivotX(0.15f);
                simplePagerTitleView.setRight(10);
                simplePagerTitleView.setText(titles[index]);
                // Tapping a title selects its page; each listener captures its own final index.
                simplePagerTitleView.setOnClickListener(view -> vp_my_marathon.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator linePagerIndicator = new VideoListPagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setColors(0xFF4F3AF6, 0xFF4F3AF6);
                linePagerIndicator.setLineHeight(UIUtils.dip2Px(3));
                linePagerIndicator.setRoundRadius(QMUIDisplayHelper.dpToPx(4));
                linePagerIndicator.setLineWidth(QMUIDisplayHelper.dpToPx(12));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping moves the selected title and underline
        // along with the page.
        ViewPagerHelper.bind(magicIndicator, vp_my_marathon);

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * One handler serves the three header views wired by the view binding, switching on the
     * clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.upload, R.id.ll_my_honor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.upload:
                startActivity(new Intent().setClass(this, MarathonResultUploadActivity.class));
                break;
            case R.id.ll_my_honor:
                startActivity(new Intent().setClass(this, MyMarathonHonorActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {
        // A failed request shows the get-data-failed state and leaves the pager unbuilt, so a
        // retry requests the summary again.
        loadingView.showGetDataFailed();
    }

    @Override
    public void onFail() {
        // A failed call shows the timeout state instead of the failed state.
        loadingView.showNetTimeout();
    }

    @Override
    public void onGetMatchCareerSuccess(MyMarathon myMarathon) {
        loadingView.showSuccess();
        tv_sign_count.setText(myMarathon.getSignCount());
        tv_finish_count.setText(myMarathon.getFinishCount());

        // The upload button is shown only when showSetting is exactly "1". Any other value hides
        // it, and so does null, because equals is called on the literal.
        if ("1".equals(myMarathon.getShowSetting())) {
            upload.setVisibility(View.VISIBLE);
        } else {
            upload.setVisibility(View.GONE);
        }
        // This is the only place where the tabs are created, after a successful summary response.
        initViewPager();

    }



    @Override
    public void onGetMyMarathonMatchSuccess(List<Marathon> marathonList, int page) {

    }


    @Override
    public void onNoDataAndNoNetClickListener(int btnType) {
        //检查网络
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMatchCareer();
        }else {
            loadingView.showNoNet();
        }
    }
}
