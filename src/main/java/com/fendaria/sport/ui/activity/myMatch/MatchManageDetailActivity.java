/*
 * Hosts a match's management screen as three tabs, statistics, single QR-code check and records,
 * in a pager that a bottom bar drives. initView reads the match id and name from the launching
 * intent, initData builds the fragment list from that id, and initListener hands the list to the
 * pager adapter, so it needs initData to have run first. Each page change, and each tap on the
 * second bar item, sends a page-visit statistics request built by initParams in the shared params
 * map. Requests run through addSubscription, which subscribes on the io scheduler, delivers on the
 * main thread and tracks each observer in compositeDisposable so onUnsubscribe can cancel them.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.adapter.MainTabAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageRecordFragment;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageSingleQRCodeCheckFragment;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageStatisticsFragment;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.cyvirel.uikit.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchManageDetailActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.nsvp_match_team)
    NoScrollViewPager nsvp_match_team;
    @BindView(R.id.bbi_team_check)
    BottomBarItem bbi_team_check;
    @BindView(R.id.bbl_match_team)
    BottomBarLayout bbl_match_team;
    private MainTabAdapter mTabAdapter;
    private List<BaseFragment> mFragments;
    /**
     * Both listeners reuse this one map, and each clears it before refilling, so keys from an
     * earlier request never carry over.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Sent as pageCode with every statistics request from this screen, whichever tab triggered it.
     */
    private String className = "matchManageDetail";
    protected ApiService mApiService = ApiRetrofit.getInstance().getApiService();
    /**
     * Stays null until the first addSubscription call creates it.
     */
    private CompositeDisposable compositeDisposable;
    private String match_id;
    private String match_name;

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);        // 设置背景色透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);         // 修改系统状态栏为浅色模式
        return R.layout.activity_match_manage_detail;
    }

    @Override
    public void initView() {
        // Either extra is null if the caller did not supply it, and a null id is passed on to the
        // fragments unchanged.
        match_id=getIntent().getStringExtra("match_id");
        match_name=getIntent().getStringExtra("match_name");
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText(match_name);
    }

    @Override
    public void initData() {

        mFragments = new ArrayList<>();
        // The order here fixes the tab indexes (0 statistics, 1 QR-code check, 2 records), and
        // index 1 is the bar child that gets the custom click handler below.
        mFragments.add(MatchManageStatisticsFragment.newInstance(match_id));
        mFragments.add(new MatchManageSingleQRCodeCheckFragment());
        mFragments.add(MatchManageRecordFragment.newInstance(match_id));

    }

    @Override
    public void initListener() {

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());

        nsvp_match_team.setAdapter(mTabAdapter);
        // With the limit equal to the page count (3), every page stays attached, so switching tabs
        // does not tear down and rebuild a fragment.
        nsvp_match_team.setOffscreenPageLimit(mFragments.size());
        bbl_match_team.setViewPager(nsvp_match_team);

        // 第二个底部标签不切换页面，记录访问后直接打开扫码
        bbl_match_team.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                params.clear();
                initParams(params, className);
                // The callbacks do nothing, so the response and any failure are ignored, and the
                // scanner opens straight away without waiting for the request.
                addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponseBean response) {

                    }
                });
                Intent intent = new Intent(MatchManageDetailActivity.this, ScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("match_name",match_name);
                // The scan type goes as the string "1", so the receiving screen must read it with
                // getStringExtra.
                intent.putExtra("scan_type","1");
                startActivity(intent);
            }
        });

        nsvp_match_team.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs on every page change, whether from a bar tap or a programmatic switch, and
                // sends the same pageCode whatever the index i.
                params.clear();
                initParams(params, className);
                addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponseBean response) {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so this screen does all of its own requests through
        // addSubscription.
        return null;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The same six keys are overwritten on each call. userId falls back to an empty string when no
     * id is stored under USER_ID.
     */
    private void initParams(HashMap param, String pageCode) {
        param.put("lob", "hksports");
        param.put("accessMode", "visit");
        param.put("terminal", "android");
        param.put("userId", PreUtils.getString("USER_ID", ""));
        param.put("uniqueId", CommonUtils.getUniqueDeviceId());
        param.put("pageCode", pageCode);

    }

    @Override
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers the
        // observer's callbacks on the UI thread.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
        // The observer is itself a Disposable, so adding it here lets a single dispose call cancel
        // every in-flight request.
        compositeDisposable.add(observer);
    }

    /**
     * Once disposed, the CompositeDisposable is not reset to null, so anything added to it later
     * is disposed at once and its request is cancelled.
     */
    public void onUnsubscribe() {
        //取消订阅
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
