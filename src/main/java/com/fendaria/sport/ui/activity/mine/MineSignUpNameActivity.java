/*
 * An activity that shows three fragment pages for one sign-up activity, in a pager that cannot be
 * swiped and is driven by a bottom bar. The activity id, free flag and title come from the intent.
 * It reads a state list from a bundled JSON resource, choosing the array by the free flag, and
 * fragments can read it through getTabTypes. Each page selection sends a page-statistics request.
 * Tapping the second bottom-bar item also sends one and then opens the scan screen. initListener
 * builds the adapter from mFragments, so it relies on initData having filled that list first.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.fendaria.sport.ui.fragment.MineSignUpNameFragment;
import com.fendaria.sport.ui.fragment.MineSignUpNameOfRecordFragment;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.cyvirel.uikit.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineSignUpNameActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData with getStringExtra, so callers must put String values
     * under these keys.
     */
    public static final String ACTIVITY_ID = "activityId";
    public static final String IS_FREE = "isFree";
    public static final String ACTIVITY_TITLE = "actvityTitle";
    /**
     * This field and the other three bound views are assigned by
     * MineSignUpNameActivity_ViewBinding.
     */
    @BindView(R.id.signup_content_main)
    NoScrollViewPager mContentMain;
    @BindView(R.id.signup_bottom_bar)
    BottomBarLayout mBottomBar;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * Pages in bottom-bar order: the sign-up page first, then two record pages built with the same
     * activity id.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;
    /**
     * Page code sent as pageCode in every statistics request from this screen.
     */
    private String className = "mysignupactivity";

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with light-mode icons before the layout id is handed
        // back.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_signupname_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This default title is replaced in initData when the intent carries a non-empty title.
        title.setText("报名活动名称");
    }

    @Override
    public void initData() {
        String activityId = getIntent().getStringExtra(ACTIVITY_ID);
        String isFree = getIntent().getStringExtra(IS_FREE);
        String title = getIntent().getStringExtra(ACTIVITY_TITLE);
        // Without an activity id the screen shows a toast and stops, so no fragments are created
        // and no state list is read.
        if (TextUtils.isEmpty(activityId)) {
            UIUtils.showToast("活动ID不正确！");
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
        mFragments = new ArrayList<>(3);
        mFragments.add(MineSignUpNameFragment.newInstance(activityId, isFree));
        mFragments.add(MineSignUpNameOfRecordFragment.newInstance(activityId));
        mFragments.add(MineSignUpNameOfRecordFragment.newInstance(activityId));
        // The free flag is passed on so the matching state array is picked from the resource.
        getLocalState(isFree);
    }

    /**
     * State array returned by getTabTypes; it stays null until a read and parse succeed.
     */
    private JSONArray mJsonArray;

    /**
     * 从 assets/orderState.json 读取状态列表
     */
    private void getLocalState(String isFree) {
        try {
            // The resource is opened through the class loader by its path, not through the
            // activity's asset manager.
            InputStream is = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder result = new StringBuilder();
            String line = null;
            // Lines are joined without separators, which JSON tolerates because newlines are only
            // whitespace there.
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            is.close();
            bufferedReader.close();
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // "0" selects chargeFeeList; any other value, null included, selects
                // joinFreeState, because "0".equals(null) is false.
                mJsonArray = "0".equals(isFree) ? jsonObject.getJSONArray("chargeFeeList") : jsonObject.getJSONArray("joinFreeState");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (
                UnsupportedEncodingException u) {
            u.printStackTrace();
        }
        catch (
                IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // The adapter pages come straight from mFragments, so their order here is the bottom-bar
        // order.
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mContentMain.setAdapter(mTabAdapter);
        // The offscreen limit equals the page count, so all three fragments stay alive when the
        // user switches tabs.
        mContentMain.setOffscreenPageLimit(mFragments.size());
        mBottomBar.setViewPager(mContentMain);
        // This replaces any click listener already on the second bottom-bar child. Tapping it
        // reports a visit and opens the scanner with scan_type "2".
        mBottomBar.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared map is cleared and refilled on each tap, so the user id read from
                // preferences is current.
                params.clear();
                initParams(params, className);
                // The response and any error are ignored; the observer is still tracked so
                // onUnsubscribe can dispose it.
                addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                Intent intent = new Intent(MineSignUpNameActivity.this, ScanActivity.class);
                intent.putExtra("scan_type", "2");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mContentMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection sends one statistics request, and it carries the same page
                // code whatever the position.
                params.clear();
                initParams(params, className);
                addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Request map shared by both listeners; both run on the main thread, so clear-then-fill does
     * not interleave.
     */
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * Fills the fixed statistics keys. userId falls back to an empty string when no user id is
     * stored.
     */
    private void initParams(HashMap params, String activityCode) {
        params.put("lob", "hksports");
        params.put("accessMode", "visit");
        params.put("terminal", "android");
        params.put("userId", PreUtils.getString("USER_ID", ""));
        params.put("uniqueId", CommonUtils.getUniqueDeviceId());
        params.put("pageCode", activityCode);
    }


    /**
     * Created when the activity object is constructed, from the shared Retrofit instance.
     */
    protected ApiService mApiService = ApiRetrofit.getInstance().getApiService();

    @Override
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    private CompositeDisposable compositeDisposable;

    /**
     * Disposes every tracked request. Under RxJava's rules, an observer added to a disposed
     * composite is disposed as soon as it is added.
     */
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Returns null until getLocalState has parsed the resource.
     */
    public JSONArray getTabTypes() {
        return mJsonArray;
    }

}
