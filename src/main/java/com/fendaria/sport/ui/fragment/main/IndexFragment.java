/*
 * Home tab fragment that builds a sectioned feed and keeps track of the user's chosen city.
 * loadData asks for the city list, and onGetCityListData resolves the stored city against it. On
 * the first load it then requests location permission and an AMap fix, and getDataAfterLocation
 * looks up the located city and calls refreshData. The recommend-range result rebuilds the feed
 * adapter and starts getData's separate section requests. Each section callback appends an
 * IndexBean and re-sorts indexList by item type, so sections keep a fixed order whatever order the
 * responses arrive in. The selected city is shared through PreUtils under CITY_Key and
 * CITY_ID_POSITION_KEY.
 */
package com.fendaria.sport.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.ItemClickListener;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.entity.BannerItem;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.IndexBean;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.model.event.FastVenuesEvent;
import com.fendaria.sport.model.event.LocationMessageEvent;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.HomeSearchActivity;
import com.fendaria.sport.ui.activity.HuodongActivity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterActivity;
import com.fendaria.sport.ui.activity.info.InfoListActivity;
import com.fendaria.sport.ui.activity.match.MatchActivity;
import com.fendaria.sport.ui.activity.media.LiveListActivity;
import com.fendaria.sport.ui.activity.media.VideoListActivity;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.ui.adapter.IndexAdapter;
import com.fendaria.sport.ui.adapter.IndexCityAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.HomePresenter;
import com.fendaria.sport.utils.AMapLocationUtil;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.UserUtil;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IHomeView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.dialog.HomeVenueDialog;
import com.fendaria.sport.widget.dialog.UserAgreementDialog;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (IHomeView), as the pull-to-refresh delegate and as the retry
 * handler of the main LoadingView.
 */
public class IndexFragment extends BaseFragment<HomePresenter> implements IHomeView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_index_top)
    LinearLayout ll_index_top;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.home_aera)
    TextView homeAera;
    @BindView(R.id.aera_layout)
    LinearLayout aeraLayout;
    @BindView(R.id.rv_index)
    RecyclerView rv_index;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_platform_switch)
    LinearLayout llPlatformSwitch;
    @BindView(R.id.tv_switch_text)
    TextView tvSwitchText;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.iv_switch_close)
    ImageView ivSwitchClose;
    /**
     * Rebuilt on every onRecommendRange, so the feed starts each refresh with a fresh adapter and
     * no header views.
     */
    private IndexAdapter indexAdapter;
    private List<IndexBean> indexList = new ArrayList<>();
    private View indexTopBanner;
    /**
     * Cleared and refilled on each banner result; the XBanner image loader and click handler index
     * into it by page position.
     */
    private List<BannerItem> topBanner = new ArrayList<>();
    private IndexCityAdapter indexCityAdapter;
    private EasyPopup epCity;
    private View cityView;
    private View cityEmptyView;
    private RecyclerView rvCity;
    /**
     * Index into cityList of the selected city; it is persisted alongside CITY_Key so the city
     * grid can mark the checked item.
     */
    private int currentCityPos = 0;
    /**
     * Index of the located city in cityList, reset to 0 by onGetCurrentCity before matching;
     * tapping the location row compares it with currentCityPos.
     */
    private int currentCityLocationPos = 0;
    private List<CityEntity> cityList = new ArrayList<>();
    private CityEntity currentCity;
    /**
     * Created lazily by addSubscription or onGetBookVenue; cleared in onDestroyView and disposed
     * in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set when the user taps the area selector, so the city popup drops down once the city list
     * (and, on the first load, the location lookup) has arrived; it is reset to false after that.
     */
    private boolean isShowCityView = false;
    /**
     * True until the first onGetCurrentCity; while true, onGetCityListData starts the location
     * lookup instead of showing the city panel directly.
     */
    private boolean isFirst = true;
    private boolean isChangeCity = false;
    /**
     * Set when a city is picked in this fragment's own popup, which already calls refreshData; the
     * next LocationMessageEvent is then swallowed once so it does not refresh a second time.
     */
    private boolean isSelf;
    //记录当前页面状态的相关参数
    private FastVenuesEvent event = new FastVenuesEvent();
    /**
     * State copied into event by setCurrentStateEvent; datePos stays 0 here, and beginPos 0 and
     * endPos 23 are passed as the start and end times.
     */
    private int datePos = 0;
    private int beginPos = 0;
    private int endPos = 23;
    private LinearLayout llCity;
    private LinearLayout llLocation;
    private LoadingView loadingCity;
    private TextView tvLocationCity;
    private CityEntity currentLocationCity; //定位的切换城市项
    protected ApiService mApiService = ApiRetrofit.getInstance().getApiService();
    /**
     * Shared map for statistics requests, cleared before each use so a visit record never carries
     * the zone fields of an earlier click record.
     */
    private HashMap<String, Object> params = new HashMap<>();
    //首页推荐范围
    private List<String> recommendRange = new ArrayList<>(3);


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }


    /**
     * Shows the city-panel spinner and fetches the city list when online, otherwise shows the
     * panel's no-network state. It also posts a page-visit statistic if this class name has a page
     * code.
     */
    @Override
    protected void loadData() {
        //获取城市列表数据
        if (!loadingCity.isLoading())
            loadingCity.showLoading();
        isShowCityView = false;
        if (CommonUtils.netIsConnected(getContext())) {
            mPresenter.getCityListData();
        } else {
            loadingCity.showNoNet();
        }
        // Only classes registered in STATISTICS_ROLE are tracked; the result of the call is
        // ignored, so a failed post has no visible effect.
        if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
            params.clear();
            initParams(params, "IndexFragment");//统计页面带userId
            addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(BaseResponseBean bean) {
                }
            });

        }
    }


    /**
     * Fills a page-visit record: accessMode "visit" and the page code looked up from
     * STATISTICS_ROLE under the given page name. When no user is stored, USER_ID falls back to an
     * empty string.
     */
    private void initParams(HashMap params, String page) {
        params.put("lob", "hksports");
        params.put("accessMode", "visit");
        params.put("terminal", "android");
        params.put("userId", PreUtils.getString("USER_ID", ""));
        params.put("uniqueId", CommonUtils.getUniqueDeviceId());
        params.put("pageCode", Constants.STATISTICS_ROLE.get(page));
    }

    /**
     * Fills a click record for the home page: pageCode "index", the stored city's platform id, and
     * the zone type and code of the tapped entry.
     */
    private void initParams(HashMap params, String type, String position) {
        params.put("lob", "hksports");
        params.put("accessMode", "click");
        params.put("terminal", "android");
        params.put("userId", PreUtils.getString("USER_ID", ""));
        params.put("uniqueId", CommonUtils.getUniqueDeviceId());
        params.put("pageCode", "index");
        // Reads the city saved under CITY_Key at the moment of the click, so it reflects the most
        // recent selection or switch.
        params.put("platformId", PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId());
        params.put("zoneType", type);
        params.put("zoneCode", position);
    }

    /**
     * 订阅
     * subscription
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        // Lazy creation lets this run before any other subscription exists.
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Adding the observer (a DisposableObserver) lets clear or dispose cancel an in-flight
        // request when the view or fragment goes away.
        compositeDisposable.add(observer);
    }

    /**
     * dispose, unlike clear, makes the container reject later additions by disposing them at once;
     * that is why it runs only from onDestroy.
     */
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        ivPhone.setVisibility(View.VISIBLE);
        initCityView();
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

    }

    /**
     * Defaults to true when the flag was never written, so the agreement dialog in
     * onRecommendRange shows until something else stores false.
     */
    private boolean isFirstRun() {
        return PreUtils.getBoolean("IS_FIRST_RUN", true);
    }


    @Override
    public void initData() {
        super.initData();
        // Paired with unregisterEventBus in onDestroy; registering twice would make EventBus
        // throw.
        EventBus.getDefault().register(this);
        // The frozen-account check runs only when UserUtil.toLoginActivity returns true.
        if (UserUtil.toLoginActivity()) {
            mPresenter.userFrozen();
        }
    }

    /**
     * Only asks for the section order; the feed itself is rebuilt when that result reaches
     * onRecommendRange, which then calls getData.
     */
    public void refreshData() {
        //获取当前配置的推荐内容
        mPresenter.getRecommendRange();
    }

    /**
     * Sends the section requests independently; each result arrives in its own callback, which
     * appends a section and re-sorts, so arrival order does not matter.
     */
    private void getData() {

        loading.showLoading();
        if (!CommonUtils.netIsConnected(getActivity())) {
            loading.showNoNet();
            return;
        }

        // The two banner requests differ only by their position code string.
        mPresenter.getBannerData("index_banner");//index-banner

        mPresenter.getBannerData("index_center");//index-center

        // Matches and votes ask for page 1 with 3 items, filtered by the selected city's platform
        // id, or by an empty id when no city is set yet.
        mPresenter.getMatchRecommendList("", 1, 3, currentCity == null ? "" : currentCity.getPlatformId(), "");

        mPresenter.getVoteRecommendList(1, 3, currentCity == null ? "" : currentCity.getPlatformId(), "");

        // Venues use page 1 with 6 items and the stored area id. The coordinates come from the
        // strings saved by the location callback; an empty string becomes 0.0.
        mPresenter.getVenuesRecommendList(1, 6, PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId(), TextUtils.isEmpty(PreUtils.getString("LONGITUDE_ID", "")) ? 0.0 : Double.valueOf(PreUtils.getString("LONGITUDE_ID", "")), TextUtils.isEmpty(PreUtils.getString("LATIYUDE_ID", "")) ? 0.0 : Double.valueOf(PreUtils.getString("LATIYUDE_ID", "")));
    }

    /**
     * Delivered on the main thread; updates the area label and grid check from the event and
     * refreshes the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessageEvent event) {
        // One-shot skip set by the popup's item click; the flag is cleared here so only one event
        // is ignored.
        if (isSelf) {
            isSelf = false;
            return;
        }
        homeAera.setText(event.getCityName());
        indexCityAdapter.setCheckItem(event.getPosition());
        indexCityAdapter.notifyDataSetChanged();
        isChangeCity = true;
        refreshData();
    }

    /**
     * 当前fragment的可见状态变化时会被调用
     *
     * @param isVisibleToUser true:当前fragment可见
     *                        false:当前fragment不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String page = this.getClass().getSimpleName();

        // Reports the start and end of a page view to the analytics SDK, using the page code
        // mapped from this class name; unmapped classes are not reported.
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(page));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(page));
            }
        }

    }

    /**
     * Builds the city popup once: a 4-column grid of cities, a location row, a dimmed mask that
     * closes the popup, and its own LoadingView.
     */
    private void initCityView() {
        cityView = LayoutInflater.from(getActivity()).inflate(R.layout.index_choose_city, null);

        loadingCity = cityView.findViewById(R.id.loading_city);
        loadingCity.setBackgroundColor(getResources().getColor(R.color.time_bg_touming));
        llCity = cityView.findViewById(R.id.ll_city);
        llLocation = cityView.findViewById(R.id.ll_location);
        tvLocationCity = cityView.findViewById(R.id.tv_location_city);
        rvCity = cityView.findViewById(R.id.rv_city);
        cityEmptyView = cityView.findViewById(R.id.v_mask);
        indexCityAdapter = new IndexCityAdapter(cityList);
        // The mask fills the space below the grid, so tapping outside the city list closes the
        // popup.
        cityEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (epCity != null && epCity.isShowing()) {
                    epCity.dismiss();
                }
            }
        });
        rvCity.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCity.setAdapter(indexCityAdapter);
        // Picking a city updates the grid check and label, persists the city and its position,
        // closes the popup, and reloads the feed.
        indexCityAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            indexCityAdapter.setCheckItem(i);
            indexCityAdapter.notifyDataSetChanged();
            homeAera.setText(cityList.get(i).getPlatformName());

            currentCityPos = i;
            currentCity = cityList.get(i);
            // Persisting before refreshData matters, because onRecommendRange reloads currentCity
            // and currentCityPos from these keys.
            PreUtils.putEntity("CITY_Key", currentCity);
            PreUtils.putInt("CITY_ID_POSITION_KEY", currentCityPos);

            isSelf = true;
            if (epCity != null && epCity.isShowing())
                epCity.dismiss();
            isChangeCity = true;

            refreshData();

        });
        // Full width with content height, focusable and dismissed by outside touches; background
        // dimming is off because the layout has its own mask.
        epCity = EasyPopup.create().setContentView(cityView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();

        // Tapping the located city switches to it only when it differs from the current selection
        // by position; the popup closes in both cases.
        tvLocationCity.setOnClickListener(v -> {
            if (currentCityLocationPos != currentCityPos) {
                switchPlatform();
            }
            if (epCity != null && epCity.isShowing())
                epCity.dismiss();
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only pull-down is used; load-more is refused by onBGARefreshLayoutBeginLoadingMore
        // returning false.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

    }

    /**
     * Receives the ordered list of recommendable section keys (such as "match", "venue", "vote").
     * Their positions decide the section item types in the callbacks below.
     */
    @Override
    public void onRecommendRange(List<String> recommendRange) {
        this.recommendRange = recommendRange;
        // indexList is cleared further down and refilled by getData's callbacks after the adapter
        // is attached.
        indexAdapter = new IndexAdapter(recommendRange, indexList, getActivity());
        rv_index.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_index.setAdapter(indexAdapter);
        indexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String code = "";
                // Each entry tap opens its screen and sets code, the zone code sent in the click
                // statistic; header taps send an empty code.
                switch (view.getId()) {
                    case R.id.one_step_coupon: {
                        Intent couponIntent = new Intent().setClass(getActivity(), CouponCenterActivity.class);
                        startActivity(couponIntent);
                        code = "4";
                    }
                    break;
                    case R.id.recommend_match_header: {
                        Intent intent = new Intent(mActivity, MatchActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        code = "";
                    }
                    break;
                    case R.id.match_sign_up: {
                        Intent intent = new Intent(mActivity, MatchActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        code = "3";
                    }
                    break;
                    case R.id.shandong_sports: {
                        Intent intent = new Intent(mActivity, InfoListActivity.class);
                        intent.putExtra("isShandong", true);
                        intent.putExtra("platformId", "100");
                        mActivity.startActivity(intent);
                        code = "10";
                    }
                    break;
                    case R.id.match_living: {
                        Intent intent = new Intent(mActivity, LiveListActivity.class);
                        mActivity.startActivity(intent);
                        code = "6";
                    }
                    break;
                    case R.id.perfect_video:
                        Intent intent = new Intent(mActivity, VideoListActivity.class);
                        mActivity.startActivity(intent);
                        code = "7";
                        break;
                    case R.id.recommend_huodong_header: {
                        // Passes the current city's area id and position, plus the fixed start and
                        // end positions, to the activity screen through the FastVenuesEvent extra.
                        setCurrentStateEvent("", "", beginPos, endPos, currentCity.getAreaId(), currentCityPos);
                        Intent intent1 = new Intent(mActivity, HuodongActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("type", "recommend");
                        intent1.putExtra("HuoDongEvent", getCurrentStateEvent());
                        startActivity(intent1);
                        code = "";
                    }
                    break;
                    // Switches MainActivity's bottom bar to tab index 1 instead of starting an
                    // activity.
                    case R.id.sports_map: {
                        ((MainActivity) getActivity()).getmBottomBarLayout().setCurrentFragment(1);
                        code = "1";
                    }
                    break;
                    case R.id.activity_vote: {
                        Intent intent2 = new Intent().setClass(getActivity(), HuodongActivity.class);
                        startActivity(intent2);
                        code = "2";
                    }
                    break;
                    case R.id.activity_circle: {
                        Intent circle = new Intent().setClass(getActivity(), CircleActivity.class);
                        startActivity(circle);
                        code = "8";
                    }
                    break;
                    case R.id.recommend_vote_header: {
                        Intent intent3 = new Intent().setClass(getActivity(), HuodongActivity.class);
                        startActivity(intent3);
                        code = "";
                    }
                    break;
                    case R.id.recommend_venues_header: {
                        Intent intent4 = new Intent().setClass(getActivity(), VenuesFilterActivity.class);
                        intent4.putExtra("venuesType", "0");
                        startActivity(intent4);
                        code = "";
                    }
                    break;
                    default:
                        break;
                }

                // Sent for every child tap, including ids that fall to the default branch, with
                // zone type "kingarea".
                params.clear();
                initParams(params, "kingarea", code);
                addSubscription(mApiService.pageStatistics(params), new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponseBean bean) {
                    }
                });

            }
        });
        //初次启动的时候弹出协议
        if (isFirstRun()) {
            // No listener is passed to the dialog here.
            new UserAgreementDialog(getContext(), null).show();
        }

        //首页数据
        indexList.clear();

        // Reloaded from preferences so a city saved by a popup pick, a location switch or the
        // city-list fallback is the one shown after refresh.
        currentCity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        currentCityPos = PreUtils.getInt("CITY_ID_POSITION_KEY", 0);

        indexCityAdapter.setCheckItem(currentCityPos);
        homeAera.setText(currentCity.getPlatformName());

        // Hides the switch prompt once the selected city's area id equals the located city's.
        if (currentLocationCity != null && currentCity != null && currentCity.getAreaId() == currentLocationCity.getAreaId()) {
            llPlatformSwitch.setVisibility(View.GONE);
        }

        // Type 1 is the lowest section type used in this fragment, so this entry stays first after
        // every sort.
        IndexBean banner = new IndexBean();
        banner.setType(1);
        indexList.add(banner);
        getData();
    }

    /**
     * Shown as a header view of the adapter rather than as an entry in indexList; it also ends the
     * pull-to-refresh animation.
     */
    @Override
    public void onGetBannerSuccess(List<IndexBanner> banners) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        topBanner.clear();
        for (IndexBanner indexBanner : banners) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setImgUrl(indexBanner.getImgUrl());
            bannerItem.setAdvertType(indexBanner.getAdvertType());
            bannerItem.setAdvertMode(indexBanner.getAdvertMode());
            bannerItem.setAdvertId(indexBanner.getAdvertId());
            bannerItem.setContentId(indexBanner.getContentId());
            bannerItem.setAdvertUrl(indexBanner.getAdvertUrl());
            topBanner.add(bannerItem);
        }

        // A new header view is inflated for every result and replaces any earlier one below.
        indexTopBanner = LayoutInflater.from(getActivity()).inflate(R.layout.index_top_banner, null);
        if (banners != null && banners.size() > 0) {
            indexTopBanner.setVisibility(View.VISIBLE);
        } else {
            indexTopBanner.setVisibility(View.GONE);
        }

        XBanner xBanner = indexTopBanner.findViewById(R.id.xbanner);
        xBanner.setBannerData(R.layout.home_top_banner_item, topBanner);
        // Images are looked up in topBanner by position, with a placeholder drawable while
        // loading.
        xBanner.loadImage((banner, model, view, position) -> GlideUtils.loadImageView(getActivity(), topBanner.get(position).getXBannerUrl(), (ImageView) view.findViewById(R.id.riv_banner), R.drawable.ic_index_top_banner_placeholder));
        xBanner.setPageTransformer(Transformer.Default);
        // With no header yet, one is added only if there are banners. When a header already exists
        // it is always replaced, and an empty result leaves a GONE header.
        if (indexAdapter.getHeaderLayoutCount() == 0) {
            if (topBanner.size() > 0) {
                indexAdapter.addHeaderView(indexTopBanner);
            }
        } else {
            indexAdapter.removeAllHeaderView();
            indexAdapter.addHeaderView(indexTopBanner);
        }
        indexAdapter.notifyDataSetChanged();

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {//轮播图事件
                // The ad's fields are handed to an ItemClickListener with source "banner", and
                // performClick runs its handling at once for this tap.
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("advertId", topBanner.get(position).getAdvertId());
                extra.put("advertType", topBanner.get(position).getAdvertType());
                extra.put("advertMode", topBanner.get(position).getAdvertMode());
                extra.put("contentId", topBanner.get(position).getContentId());
                extra.put("advertUrl", topBanner.get(position).getAdvertUrl());
                view.setOnClickListener(new ItemClickListener(getActivity(), extra, "banner"));
                view.performClick();
            }
        });
    }

    /**
     * The venue section's type is 3 plus the index of "venue" in recommendRange; for example, with
     * ["match","venue","vote"] venues get type 4, matches 3 and votes 5.
     */
    @Override
    public void onGetVenuesSuccess(List<VenuesRecommendBean.ResponseObjBean> list) {
        loading.showSuccess();
        if (list != null && list.size() > 0) {
            IndexBean indexBean = new IndexBean();
            //获取场馆推荐的位置
            for (int i = 0; i < recommendRange.size(); i++) {
                if ("venue".equals(recommendRange.get(i)))
                    indexBean.setType(i + 3);
            }
            indexList.add(indexBean);
            indexAdapter.setRecommendVenuesList(list);
        }

        // Sorting by item type puts sections in recommendRange order, between the center ad (type
        // 2) and the activity section (type 6).
        Collections.sort(indexList, new Comparator<IndexBean>() {
            @Override
            public int compare(IndexBean o1, IndexBean o2) {
                return o1.getItemType() - o2.getItemType();
            }
        });
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Same scheme as venues, keyed by "match": type is 3 plus its index in recommendRange.
     */
    @Override
    public void onGetMatchSuccess(List<MatchRecommendBean.ResponseObjBean> list) {
        loading.showSuccess();
        if (list != null && list.size() > 0) {
            IndexBean indexBean = new IndexBean();
            //获取赛事推荐的位置
            for (int i = 0; i < recommendRange.size(); i++) {
                if ("match".equals(recommendRange.get(i)))
                    indexBean.setType(i + 3);
            }
            indexList.add(indexBean);
            indexAdapter.setRecommendMatchList(list);
        }
        Collections.sort(indexList, new Comparator<IndexBean>() {
            @Override
            public int compare(IndexBean o1, IndexBean o2) {
                return o1.getItemType() - o2.getItemType();
            }
        });
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Same scheme as venues, keyed by "vote".
     */
    @Override
    public void onGetVoteSuccess(List<VoteRecommendBean.ResponseObjBean> list) {
        loading.showSuccess();
        if (list != null && list.size() > 0) {
            IndexBean indexBean = new IndexBean();
            //获取投票推荐的位置
            for (int i = 0; i < recommendRange.size(); i++) {
                if ("vote".equals(recommendRange.get(i)))
                    indexBean.setType(i + 3);
            }
            indexList.add(indexBean);
            indexAdapter.setRecommendVoteList(list);
        }
        Collections.sort(indexList, (o1, o2) -> o1.getItemType() - o2.getItemType());
        indexAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHuodongSuccess(List<HomeHuodongBean.ResponseObjBean> list) {
        loading.showSuccess();
        if (list != null && list.size() > 0) {
            IndexBean indexBean = new IndexBean();
            // Fixed type 6, placing this section after the three recommendation slots (3 to 5).
            indexBean.setType(6);
            indexList.add(indexBean);
            indexAdapter.setHuodongList(list);
        }
        Collections.sort(indexList, new Comparator<IndexBean>() {
            @Override
            public int compare(IndexBean o1, IndexBean o2) {
                return o1.getItemType() - o2.getItemType();
            }
        });
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Type 2 places this section directly after the banner entry. Like the banner callback, it
     * ends the refresh animation.
     */
    @Override
    public void onGetADVSuccess(List<IndexBanner> banners) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        if (banners != null && banners.size() > 0) {
            IndexBean adv = new IndexBean();
            adv.setType(2);
            indexList.add(adv);
            indexAdapter.setIndexCenter(banners);
        }

        Collections.sort(indexList, new Comparator<IndexBean>() {
            @Override
            public int compare(IndexBean o1, IndexBean o2) {
                return o1.getItemType() - o2.getItemType();
            }
        });
        indexAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetDataFailed() {
    }

    /**
     * Receives the city that matches the coordinates and compares it with the loaded city list. It
     * fills the location row and may raise the switch prompt.
     */
    @Override
    public void onGetCurrentCity(CityEntity entity) {
        llCity.setVisibility(View.VISIBLE);
        loading.showSuccess();
        loadingCity.showSuccess();

        // From here on, city-list reloads no longer start a new location lookup.
        isFirst = false;
        if (entity != null) {
            currentLocationCity = null;
            currentCityLocationPos = 0;
            if (cityList != null && cityList.size() > 0) {
                for (int i = 0; i < cityList.size(); i++) {
                    // Matching is by the area id string; the first match wins, and no match hides
                    // the location row.
                    if (cityList.get(i).getAreaIdStr().equals(entity.getAreaIdStr())) {
                        this.currentLocationCity = cityList.get(i);
                        currentCityLocationPos = i;
                        break;
                    }
                }

                if (currentLocationCity == null) {
                    llLocation.setVisibility(View.GONE);
                } else {
                    llLocation.setVisibility(View.VISIBLE);
                    tvLocationCity.setText(currentLocationCity.getPlatformName());
                    // The prompt appears only when the located city differs from the selected one
                    // and the city popup is not open.
                    if (!currentCity.getAreaIdStr().equals(currentLocationCity.getAreaIdStr()) && !epCity.isShowing()) {
                        String platformName = currentLocationCity.getPlatformName();
                        String contentStr = String.format("当前定位城市为%s，是否切换？", platformName);
                        SpannableString spannableString = new SpannableString(contentStr);
                        // The highlight starts at offset 7, the length of the fixed text before
                        // %s, and covers the city name; a 3-character name gives the span 7 to 10.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1068")), 7, 7 + platformName.length()
                                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvSwitchText.setText(spannableString);
                        llPlatformSwitch.setVisibility(View.VISIBLE);
                    }

                }
            }

        } else {
            llLocation.setVisibility(View.GONE);
        }

        // Opens the popup when the user tapped the area selector while this data was loading.
        if (isShowCityView)
            epCity.showAsDropDown(ll_index_top, 0, 0);
        isShowCityView = false;
    }

    /**
     * Stores the list locally, then finds the saved city in it by platform name. If it is missing,
     * the city with area id 370100 is chosen and saved.
     */
    @Override
    public void onGetCityListData(List<CityEntity> list) {
        loadingCity.showSuccess();
        this.cityList = list;
        //存储数据到本地文件中
        PreUtils.putEntity("CITY_LIST_KEY", cityList);
        // The grid shows the list as received, before any fallback entry is built below.
        indexCityAdapter.setNewData(cityList);

        currentCity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        currentCityPos = PreUtils.getInt("CITY_ID_POSITION_KEY", 0);
        boolean isCityExist = false;
        if (currentCity != null) {
            // With a saved city but an empty list, a single hard-coded entry with area id 370100
            // is used so the name lookup below has something to match.
            if (cityList == null || cityList.size() < 1) {
                cityList = new ArrayList<>();
                CityEntity cityEntity = new CityEntity();
                cityEntity.setAreaId("370100");
                cityEntity.setBelongArea("370000");
                cityEntity.setPlatformId("100001");
                cityEntity.setPlatformName("济南市");
                cityEntity.setPlatformType("2");
                cityList.add(cityEntity);
            }
            // Name match: the saved position is corrected to where the city now sits in the list.
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getPlatformName().equals(currentCity.getPlatformName())) {
                    isCityExist = true;
                    currentCityPos = i;
                    break;
                }
            }
        }

        if (isCityExist) {
            PreUtils.putInt("CITY_ID_POSITION_KEY", currentCityPos);
        } else {
            // Fallback when the saved city is absent from the list: if no entry has area id
            // 370100, currentCity stays as loaded from preferences and is saved back unchanged.
            if (cityList != null && cityList.size() > 0) {
                for (int i = 0; i < cityList.size(); i++) {
                    if ("370100".equals(cityList.get(i).getAreaIdStr())) {
                        currentCity = cityList.get(i);
                        currentCityPos = i;
                        break;
                    }
                }
                PreUtils.putEntity("CITY_Key", currentCity);
                PreUtils.putInt("CITY_ID_POSITION_KEY", currentCityPos);
            }
            // On the first load the location lookup below refreshes the data itself.
            if (!isFirst) {
                refreshData();
            }

        }

        // Uses the resolved position, which may differ from the stored one when the list order
        // changed.
        indexCityAdapter.setCheckItem(currentCityPos);
        homeAera.setText(currentCity.getPlatformName());

        // The first load goes on to the location lookup, which ends in refreshData. Later loads
        // only reveal the grid and, if asked for, drop down the popup.
        if (isFirst) {
            getLocationCity();
        } else {
            llCity.setVisibility(View.VISIBLE);
            loading.showSuccess();
            if (isShowCityView)
                epCity.showAsDropDown(ll_index_top, 0, 0);
            isShowCityView = false;

        }
    }

    /**
     * Shows a booking dialog for the venue reservation, at most once per order number, and closes
     * it by itself after 5 seconds.
     */
    @Override
    public void onGetBookVenue(BookVenueBean bookVenueBean) {

        if (bookVenueBean != null && bookVenueBean.isBook()) {

            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }

            // The last shown order number is kept under RESERVE_VENUE_ORDER_NO, so the same
            // booking does not pop up again on later refreshes.
            if (!PreUtils.getString("RESERVE_VENUE_ORDER_NO", "").equals(bookVenueBean.getOrder_no())) {
                PreUtils.putString("RESERVE_VENUE_ORDER_NO", bookVenueBean.getOrder_no());
                HomeVenueDialog homeVenueDialog = new HomeVenueDialog(getContext(), bookVenueBean.getVenueInfo().get(0), null);

                homeVenueDialog.show();
                // The timer is added to compositeDisposable so that clearing it in onDestroyView
                // cancels the pending dismiss along with the view.
                Disposable disposable = Observable.timer(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            homeVenueDialog.dismiss();
                        });
                compositeDisposable.add(disposable);
            }
        }
    }


    /**
     * Returning false tells the layout there is nothing more to load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * A pull runs the version check when online and then repeats the whole location and feed
     * reload; the banner callbacks end the refresh animation.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (CommonUtils.netIsConnected(getActivity())) {
            ((BaseActivity) getActivity()).checkVersion();
        }
        getLocationCity();
    }

    /**
     * Asks for the location and storage permissions. Whether location is granted, fails or is
     * denied, the code still goes on to getDataAfterLocation, so the feed loads without
     * coordinates too.
     */
    private void getLocationCity() {
        ((BaseActivity) getActivity()).requestRuntimePermission(
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        AMapLocationUtil aMapLocationUtil = new AMapLocationUtil(getContext());
                        aMapLocationUtil.startLocation(new AMapLocationUtil.OnGetLocation() {

                            @Override
                            public void getLocation(AMapLocation location) {
                                // Coordinates are stored as strings; readers turn an empty string
                                // into 0.0 before sending it.
                                PreUtils.putString("LONGITUDE_ID", location.getLongitude() + "");
                                PreUtils.putString("LATIYUDE_ID", location.getLatitude() + "");

                                getDataAfterLocation();
                            }

                            @Override
                            public void locationFail() {
                                // Without a location fix there is no located city, so the row
                                // offering it is hidden.
                                llLocation.setVisibility(View.GONE);
                                getDataAfterLocation();
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedList, List<String> neverAskList) {
                        llLocation.setVisibility(View.GONE);
                        getDataAfterLocation();
                    }
                }
        );

    }

    /**
     * Resolves the city for the stored coordinates when online and then reloads the feed in any
     * case.
     */
    private void getDataAfterLocation() {

        if (!loadingCity.isLoading())
            loadingCity.showLoading();

        if (CommonUtils.netIsConnected(getContext())) {
            // Missing coordinates are sent as 0.0, the same conversion getData uses.
            mPresenter.getCity(TextUtils.isEmpty(PreUtils.getString("LONGITUDE_ID", "")) ? 0.0 : Double.valueOf(PreUtils.getString("LONGITUDE_ID", "")), TextUtils.isEmpty(PreUtils.getString("LATIYUDE_ID", "")) ? 0.0 : Double.valueOf(PreUtils.getString("LATIYUDE_ID", "")));
        } else {
            loadingCity.showNoNet();
        }
        // Runs even when offline; the no-network state then comes from getData's own connectivity
        // check.
        refreshData();
    }


    /**
     * Fills the shared FastVenuesEvent that getCurrentStateEvent returns for the activity screen's
     * intent extra; datePos is taken from the field, not from a parameter.
     */
    private void setCurrentStateEvent(String todayDate, String todayWeek, int startTime, int endTime, int cityCode, int cityPos) {
        event.setTitle(todayDate);
        event.setDateString(todayWeek);
        event.setStarttime(startTime);
        event.setEndtime(endTime);
        event.setCityCode(cityCode);
        event.setCityPos(cityPos);
        event.setDatePos(datePos);
    }

    private FastVenuesEvent getCurrentStateEvent() {
        return event;
    }

    /**
     * Handles the fixed top-bar buttons and the city switch prompt.
     */
    @OnClick({R.id.aera_layout, R.id.search, R.id.iv_phone, R.id.iv_switch_close, R.id.tv_switch, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan: {
                Intent scan = new Intent(getActivity(), ScanActivity.class);
                scan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(scan);
            }
            break;
            case R.id.search: {
                Intent intent = new Intent(mActivity, HomeSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            break;
            case R.id.iv_phone:
                Uri data = Uri.parse("tel:4000000000");
                startActivity(new Intent(Intent.ACTION_DIAL, data));
                break;
            // Reloads the city list before showing the popup, so the popup opens from
            // onGetCityListData or onGetCurrentCity once isShowCityView is seen there.
            case R.id.aera_layout:
                isShowCityView = true;
                if (!loading.isLoading())
                    loading.showLoadingDialog();
                llCity.setVisibility(View.GONE);
                if (!loadingCity.isLoading())
                    loadingCity.showLoading();
                if (CommonUtils.netIsConnected(getContext())) {
                    mPresenter.getCityListData();
                } else {
                    // Offline, the popup opens at once with its no-network state, since no
                    // callback will open it.
                    epCity.showAsDropDown(ll_index_top, 0, 0);
                    loadingCity.showNoNet();
                    loading.showNoNet();
                }
                break;
            case R.id.iv_switch_close: {
                llPlatformSwitch.setVisibility(View.GONE);
            }
            break;
            // Accepting the prompt switches to the located city, the same path as tapping the
            // location row in the popup.
            case R.id.tv_switch: {
                llPlatformSwitch.setVisibility(View.GONE);
                switchPlatform();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Copies the located city and its position into the current selection, persists both and
     * reloads the feed.
     */
    private void switchPlatform() {
        currentCity = currentLocationCity;
        currentCityPos = currentCityLocationPos;
        PreUtils.putEntity("CITY_Key", currentCity);
        PreUtils.putInt("CITY_ID_POSITION_KEY", currentCityPos);
        refreshData();
    }

    /**
     * Retry from the main LoadingView: reloads the feed when online, otherwise shows the
     * no-network state again.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            refreshData();
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear keeps the container usable, so subscriptions added after the view is recreated
        // still run.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initData registers once per cached root view, which lives until here.
        unregisterEventBus(this);
        // Final disposal; after this, any addition to the container is disposed immediately.
        onUnsubscribe();
    }
}
