/*
 * Home tab screen that asks HomePresenter for the top banner, the center adverts, up to four
 * recommended venues and up to ten activities, then fills the matching views in the IHomeView
 * callbacks. initData builds the city list and its popup ListView; picking a city there, or a
 * LocationMessageEvent from elsewhere, stores the new city code and calls refreshData. Venue and
 * activity requests wait for the runtime location permission and use fixed fallback coordinates
 * when no location is available. Pull-to-refresh, city changes and the retry button all lead back
 * to the same request path. A version check through UpdateAppManager runs on first load and on
 * pull-to-refresh, and offers a download dialog.
 */
package com.fendaria.sport.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.dropdownmenu.AeraGirdDropDownAdapter;
import com.fendaria.sport.listener.ItemClickListener;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.BannerItem;
import com.fendaria.sport.model.entity.Channel;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.model.event.FastVenuesEvent;
import com.fendaria.sport.model.event.HomeTabRefreshEvent;
import com.fendaria.sport.model.event.LocationMessageEvent;
import com.fendaria.sport.model.event.StateStatusRefreshEvent;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.model.response.VersionUpdateBean;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectChangeListener;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsPickerView;
import com.fendaria.sport.ui.activity.HomeSearchActivity;
import com.fendaria.sport.ui.activity.HuodongActivity;
import com.fendaria.sport.ui.activity.HuodongDetailActivity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.ScanActivity;
import com.fendaria.sport.ui.activity.WebViewActivity;
import com.fendaria.sport.ui.activity.YouhuiquanActivity;
import com.fendaria.sport.ui.activity.match.MatchActivity;
import com.fendaria.sport.ui.adapter.HomeCenterBannerAdapter;
import com.fendaria.sport.ui.adapter.HomeVenuesAdapter;
import com.fendaria.sport.ui.adapter.VenuesRecomdAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.behavior.ToolbarAlphaBehavior;
import com.fendaria.sport.ui.presenter.HomePresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.HkProgressDialogUtils;
import com.fendaria.sport.utils.HomeCenterBannerItemDecoration;
import com.fendaria.sport.utils.HomeVenuesItemDecoration;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.LocationUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.OkGoUpdateHttpUtil;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IHomeView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.CustomPopWindow;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed home fragment. It also serves as the pull-refresh delegate, the toolbar scroll
 * listener and the retry handler for the loading view. loadData and refreshData start requests,
 * and the onGet callbacks render each section independently.
 */
public class TemplateFragment extends BaseFragment<HomePresenter> implements IHomeView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, ToolbarAlphaBehavior.onToolbarScrollListener
        , LoadingView.OnNoDataAndNoNetClickListener {

    private static final String TAG = TemplateFragment.class.getSimpleName();
    /**
     * Scrolling container. It is also returned as the state-view root, so the base class shows its
     * loading and empty states inside it.
     */
    @BindView(R.id.fl_content)
    NestedScrollView mLinearLayout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.home_aera)
    TextView homeAera;
    @BindView(R.id.aera_layout)
    LinearLayout aeraLayout;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.title_bar_divider)
    View titleBarDivider;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    /**
     * Pull-down refresh container. Every success and error callback ends its refreshing state, so
     * whichever response arrives first closes the spinner.
     */
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.rv_venues)
    RecyclerView rv_venues;
    @BindView(R.id.recommend_venues_layout)
    LinearLayout recommendVenuesLayout;
    @BindView(R.id.recommend_huodong_layout)
    LinearLayout recommendHuodongLayout;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.rv_center_banner)
    RecyclerView rv_center_banner;
    @BindView(R.id.recommend_venues_header)
    RelativeLayout recommendVenuesHeader;
    @BindView(R.id.recommend_huodong_header)
    RelativeLayout recommendHuodongHeader;
    /**
     * Activity rows are inflated into this layout by hand in onGetHuodongSuccess, rather than
     * through an adapter.
     */
    @BindView(R.id.home_huodong_list)
    LinearLayout homeHuodongList;

    //日期和时间段选择器
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Popup that hosts cityView. It is kept so the city click handler can dismiss it. It stays
     * null until showAera runs the first time.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Picker defaults. DefaultBegintime and DefaultEndtime are overwritten in initData from the
     * current-hour positions.
     */
    private String DefaultDateString = DateUtils.getPickerData(0);
    private String DefaultBegintime = "00:00";
    private String DefaultEndtime = "24:00";
    /**
     * Date string in yyyy-MM-dd form for the quick-filter event sent to the activity list. Offset
     * 0 gives today, and a picker choice replaces it.
     */
    private String fastDateStr = DateUtils.getFormatPickerDate("yyyy-MM-dd", 0);
    private int datePos = 0, beginPos = 0, endPos = 23;//快捷选择列表位置
    /**
     * Active city code, sent with every venue and activity request. It is reloaded from PreUtils
     * key CITY_ID in initData and changes whenever a city is selected.
     */
    private int currentCityCode = 370100;
    /**
     * Index into list for the active city. It must stay in range of the city table, because
     * list.get(currentCityPos) is read directly.
     */
    private int currentCityPos = 0;
    private AeraGirdDropDownAdapter cityAdapter;
    /**
     * City table built once from Constants.CITY_NAME and CITY_CODE in initData. Positions here
     * match positions in cityAdapter and in LocationMessageEvent.
     */
    private List<VenuesTypeBean.AeradataBean> list = new ArrayList();
    /**
     * Backing lists for the three-column picker: seven dates, start hours and end hours, filled by
     * initPickerdata.
     */
    private List<String> selectDateList = new ArrayList<>();
    private List<String> startTimeList = new ArrayList<>();
    private List<String> endTimeList = new ArrayList<>();
    /**
     * Shared with homeVenuesAdapter. It is updated in place and followed by notifyDataSetChanged,
     * so the list reference must not be replaced.
     */
    private List<VenuesRecommendBean.ResponseObjBean> mRecomdList = new ArrayList<>();
    /**
     * Activities from the last non-empty response, rebuilt on each success callback.
     */
    private List<HomeHuodongBean.ResponseObjBean> mHuodongList = new ArrayList<>();
    private VenuesRecomdAdapter mRecomdAdapter;
    private ListView cityView;
    /**
     * Reused filter event. setCurrentStateEvent mutates it before it is put into the activity-list
     * intent.
     */
    private FastVenuesEvent event = new FastVenuesEvent();
    /**
     * Set just before this fragment posts its own LocationMessageEvent. onMessageEvent uses it to
     * skip the echo and avoid a second refresh.
     */
    private boolean isSelf;
    /**
     * Last location read after the permission was granted. It stays null until then, and callers
     * fall back to fixed coordinates.
     */
    private Location location;
    /**
     * Set to true when the city changes, which makes refreshData skip the version check.
     * Pull-to-refresh resets it to false.
     */
    private boolean isChangeCity = false;
    /**
     * Shared with homeCenterBannerAdapter and replaced in place by onGetADVSuccess.
     */
    private List<IndexBanner> centerBanners = new ArrayList<>();
    private HomeCenterBannerAdapter homeCenterBannerAdapter;
    private HomeCenterBannerItemDecoration homeCenterBannerItemDecoration;
    private HomeVenuesItemDecoration homeVenuesItemDecoration;
    private HomeVenuesAdapter homeVenuesAdapter;
    /**
     * Items for the top XBanner, built from IndexBanner responses. The click and image loaders
     * both index into this list by page position.
     */
    private List<BannerItem> topBanner = new ArrayList<>();
    /**
     * Last parsed version response, assigned inside the update callback's parseJson.
     */
    private VersionUpdateBean versionUpdateBean;

    /**
     * Bound by raw resource id, and opens the city popup anchored to the area layout. It relies on
     * cityView already being built by initData.
     */
    @OnClick(2131296407)
    public void onViewClicked() {
        showAera();
    }

    /**
     * The bundle carries the channel code, and isVideoList is true only when that code is exactly
     * "video". channel.channelCode must not be null, because equals is called on it.
     */
    public static TemplateFragment newInstance(Channel channel) {
        TemplateFragment newFragment = new TemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channel.channelCode);
        bundle.putBoolean("isVideoList", channel.channelCode.equals("video"));
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_template;
    }

    /**
     * Runs on the main thread. If this fragment posted the event itself, isSelf is cleared and
     * nothing else happens. Otherwise the label, checked item, position and code are updated from
     * the event position, and the data is refreshed. The position must be a valid index into list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessageEvent event) {
        // Posts from the city click handler run on the main thread, so delivery here happens while
        // isSelf is still true. That consumes the flag on this echo.
        if (isSelf) {
            isSelf = false;
            return;
        }
        KLog.e("MARK", "EventBus_get_CityName = " + event.getCityName());
        homeAera.setText(event.getCityName());
        cityAdapter.setCheckItem(event.getPosition());
        currentCityPos = event.getPosition();
        // The code is taken from this fragment's own table by position, not from the event's code
        // field.
        currentCityCode = list.get(currentCityPos).getCode();
        isChangeCity = true;
        refreshData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public View getStateViewRoot() {
        return mLinearLayout;
    }

    /**
     * Wires the refresh holder, the share button, both banners and the venue grid. The adapters
     * receive the shared lists here, so later callbacks only need to refill those lists and
     * notify.
     */
    public void initView(View view) {

        shareBtn.setVisibility(View.VISIBLE);

        //无数据和无网络状态重新加载点击事件
        loading.setOnRetryClickListener(this);

        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setPullDownRefreshEnable(true);

        // The normal refresh header is configured with background colour and pull, release and
        // refreshing text from resources before it is attached.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils shareUtils = new ShareUtils(getActivity());
                shareUtils.beginShare("https://web.fitapp.example/index.html?to=p,index", "运动平台",
                        "山东省综合性全民健身运动服务平台，打通全民健身服务“最后一公里”。", true, "", true);
            }
        });

        // Horizontal strip for the center adverts.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_center_banner.setLayoutManager(manager);
        homeCenterBannerAdapter = new HomeCenterBannerAdapter(centerBanners);
        // Copies the tapped advert's id, type, mode, content id and URL into a map, then hands it
        // to ItemClickListener with the tag "advert". Navigation is decided there.
        homeCenterBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HashMap<String, Object> impUrlMap = new HashMap<>();
                impUrlMap.put("advertId", centerBanners.get(position).getAdvertId());
                impUrlMap.put("advertType", centerBanners.get(position).getAdvertType());
                impUrlMap.put("advertMode", centerBanners.get(position).getAdvertMode());
                impUrlMap.put("contentId", centerBanners.get(position).getContentId());
                impUrlMap.put("advertUrl", centerBanners.get(position).getAdvertUrl());
                new ItemClickListener(getActivity(), impUrlMap, "advert").onClick(view);
            }
        });

        // Decorations are added before the adapters are set, so the first layout already uses the
        // spacing.
        homeCenterBannerItemDecoration = new HomeCenterBannerItemDecoration(getActivity(), 0);
        homeVenuesItemDecoration = new HomeVenuesItemDecoration();
        rv_center_banner.addItemDecoration(homeCenterBannerItemDecoration);
        rv_venues.addItemDecoration(homeVenuesItemDecoration);
        rv_center_banner.setAdapter(homeCenterBannerAdapter);

        // Two-column grid for recommended venues, backed by mRecomdList.
        rv_venues.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeVenuesAdapter = new HomeVenuesAdapter(mRecomdList);
        rv_venues.setAdapter(homeVenuesAdapter);

        //顶部banner点击事件
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                HashMap<String, Object> impUrlMap = new HashMap<>();
                impUrlMap.put("advertId", topBanner.get(position).getAdvertId());
                impUrlMap.put("advertType", topBanner.get(position).getAdvertType());
                impUrlMap.put("advertMode", topBanner.get(position).getAdvertMode());
                impUrlMap.put("contentId", topBanner.get(position).getContentId());
                impUrlMap.put("advertUrl", topBanner.get(position).getAdvertUrl());
                view.setOnClickListener(new ItemClickListener(getActivity(), impUrlMap, "banner"));
                view.performClick();
            }
        });


    }

    /**
     * Registers for EventBus, restores the saved city, builds the city table and popup ListView,
     * and sets the initial hour positions. showAera and onMessageEvent depend on the objects
     * created here.
     */
    @Override
    public void initData() {
        KLog.i("MARK", "TemplateFragment initData");
        EventBus.getDefault().register(this);//订阅EventBus

        // Index 0 is the begin position and index 1 the end position in Constants.START_TIME. Both
        // are used to seed the picker defaults.
        int[] pos = DateUtils.getStartEndHourPos();
        DefaultBegintime = Constants.START_TIME[pos[0]];
        DefaultEndtime = Constants.START_TIME[pos[1]];
        beginPos = pos[0];
        endPos = pos[1];
        // A missing preference falls back to code 370100 and position 0. If the saved position is
        // outside the table, the list.get below throws.
        currentCityCode = PreUtils.getInt("CITY_ID", 370100);
        currentCityPos = PreUtils.getInt("CITY_ID_POSITION_KEY", 0);
        // CITY_NAME and CITY_CODE are paired by index. CITY_CODE must be at least as long as
        // CITY_NAME.
        for (int i = 0; i < Constants.CITY_NAME.length; i++) {
            VenuesTypeBean.AeradataBean bean = new VenuesTypeBean.AeradataBean();
            bean.setName(Constants.CITY_NAME[i]);
            bean.setCode(Constants.CITY_CODE[i]);
            list.add(bean);
        }

        cityView = new ListView(getActivity());
        cityAdapter = new AeraGirdDropDownAdapter(getActivity(), list);

        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);
        cityAdapter.setCheckItem(currentCityPos);
        homeAera.setText(list.get(currentCityPos).getName());

        // City selection updates the label and the active code and position, saves name, code and
        // position to PreUtils, and broadcasts the choice to other subscribers. It then closes the
        // popup and refreshes with isChangeCity set.
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                homeAera.setText(list.get(position).getName());
                currentCityCode = list.get(position).getCode();
                currentCityPos = position;
                PreUtils.putString("LocationCity", list.get(position).getName());
                PreUtils.putInt("CITY_ID", currentCityCode);
                PreUtils.putInt("CITY_ID_POSITION_KEY", currentCityPos);
                // Must be set before the post. Delivery back to this fragment is synchronous on
                // the main thread, and onMessageEvent clears the flag there.
                isSelf = true;
                EventBus.getDefault().post(new LocationMessageEvent(position, currentCityCode, list.get(position).getName()));
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                isChangeCity = true;
                refreshData();
            }
        });

    }

    /**
     * Requests location and storage permissions through the hosting BaseActivity, so the context
     * must be a BaseActivity. Both the granted and denied paths start the venue request (page 1,
     * size 4) and the activity request (page 1, size 10, type 2, saved user id). They differ only
     * in which coordinates are sent. The method returns whatever the location field holds when the
     * request is started, and the callbacks assign it separately.
     */
    public Location getLocation(final Context context) {
        ((BaseActivity) context).requestRuntimePermission(new String[]{Manifest.permission.
                ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                // On a granted request, the current location is read once. A null result uses the
                // same fallback coordinates as the denied branch and shows a toast asking the user
                // to enable positioning.
                location = LocationUtils.getLocation(context);

                // With no connection, neither request is sent and the loading view switches to its
                // no-network state.
                if (CommonUtils.netIsConnected(getActivity())) {
                    if (location != null) {
                        // The city code is re-read from PreUtils rather than currentCityCode.
                        // Every city change saves to CITY_ID before refreshing, so both hold the
                        // same value.
                        mPresenter.getVenuesRecommendList(1, 4, PreUtils.getInt("CITY_ID", 370100), location.getLongitude(), location.getLatitude());
                        mPresenter.getHuodongList(1, 10, PreUtils.getInt("CITY_ID", 370100), location.getLongitude(), location.getLatitude(), 2, PreUtils.getString("USER_ID", ""));
                    } else {
                        mPresenter.getVenuesRecommendList(1, 4, PreUtils.getInt("CITY_ID", 370100), 117.023652792, 36.6492689607);
                        mPresenter.getHuodongList(1, 10, PreUtils.getInt("CITY_ID", 370100), 117.023652792, 36.6492689607, 2, PreUtils.getString("USER_ID", ""));
                        UIUtils.showToast("请确认定位已经打开!");
                    }
                } else {
                    loading.showNoNet();
                }

            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> grantedPermissions) {
                UIUtils.showToast("无法获取位置信息，定位可能不准确");
                if (CommonUtils.netIsConnected(getActivity())) {
                    mPresenter.getVenuesRecommendList(1, 4, PreUtils.getInt("CITY_ID", 370100), 117.023652792, 36.6492689607);
                    mPresenter.getHuodongList(1, 10, PreUtils.getInt("CITY_ID", 370100), 117.023652792, 36.6492689607, 2, PreUtils.getString("USER_ID", ""));
                } else {
                    loading.showNoNet();
                }

            }
        });
        return location;
    }

    /**
     * First load: top banner, the location-gated recommendations, center adverts, and the version
     * check when the network is connected.
     */
    @Override
    protected void loadData() {
        loadBannerData();
        getLocation(getActivity());
        loadADVdata();
        if (CommonUtils.netIsConnected(getActivity())) {
            checkVersion();
        }
    }

    /**
     * Sticky subscriber. The stored sticky copy is removed so the event is handled once, and one
     * second later the parent HomeFragment is asked to refresh. The parent must be a HomeFragment,
     * or the cast fails.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetTabRefreshEvent(HomeTabRefreshEvent event) {
        KLog.i("onGetTabRefreshEvent");
        HomeTabRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(HomeTabRefreshEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        UIUtils.postTaskDelay(new Runnable() {
            public void run() {
                ((HomeFragment) getParentFragment()).refreshZhuChangFragmnet();
            }
        }, 1000);
    }

    /**
     * Sticky subscriber that reloads only the activity list, for example after signup state
     * changes. It removes its sticky copy first and uses the last known location or the fallback
     * coordinates.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStatusRefreshEvent(StateStatusRefreshEvent event) {
        KLog.i("onGetStatusRefreshEvent");
        StateStatusRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(StateStatusRefreshEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        if (location != null)
            mPresenter.getHuodongList(1, 10, PreUtils.getInt("CITY_ID", 370100), location.getLongitude(), location.getLatitude(), 2, PreUtils.getString("USER_ID", ""));
        else {
            mPresenter.getHuodongList(1, 10, PreUtils.getInt("CITY_ID", 370100), 117.023652792, 36.6492689607, 2, PreUtils.getString("USER_ID", ""));
        }
    }

    /**
     * Re-issues the same requests as loadData. The version check is skipped while isChangeCity is
     * true, so changing cities does not prompt for updates again.
     */
    private void refreshData() {
        loadBannerData();
        getLocation(getActivity());
        loadADVdata();
        if (CommonUtils.netIsConnected(getActivity()) && !isChangeCity) {
            checkVersion();
        }
    }

    /**
     * The banner endpoint is keyed by position name; "index_banner" is the top carousel.
     */
    private void loadBannerData() {

        mPresenter.getBannerData("index_banner");
    }

    /**
     * The same presenter call with "index_center" fetches the center advert strip.
     */
    private void loadADVdata() {

        mPresenter.getBannerData("index_center");
    }


    /**
     * Autoplay is restarted on every resume and stopped in onStop, so the carousel only runs while
     * the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        xbanner.startAutoPlay();
    }

    /**
     * Converts each IndexBanner into a BannerItem and rebinds the XBanner. The list is cleared
     * before the null check, so a null response leaves topBanner empty.
     */
    @Override
    public void onGetBannerSuccess(List<IndexBanner> data) {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }

        topBanner.clear();
        if (data == null) return;

        for (IndexBanner indexBanner : data) {

            BannerItem bannerItem = new BannerItem();
            bannerItem.setImgUrl(indexBanner.getImgUrl());
            bannerItem.setAdvertType(indexBanner.getAdvertType());
            bannerItem.setAdvertMode(indexBanner.getAdvertMode());
            bannerItem.setAdvertId(indexBanner.getAdvertId());
            bannerItem.setContentId(indexBanner.getContentId());
            bannerItem.setAdvertUrl(indexBanner.getAdvertUrl());
            topBanner.add(bannerItem);
        }

        xbanner.setBannerData(R.layout.home_top_banner_item, topBanner);
        // Pages are loaded by position from topBanner, with a placeholder drawable while the image
        // loads or when it fails.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                GlideUtils.loadImageView(getActivity(), topBanner.get(position).getXBannerUrl(), ((ImageView) view.findViewById(R.id.riv_banner)), R.drawable.ic_queshengfang);
            }
        });
        xbanner.setPageTransformer(Transformer.Default);

    }

    /**
     * An empty or null list hides the venue section and leaves the previous items in mRecomdList.
     * Otherwise the shared list is replaced in place and the grid is notified.
     */
    @Override
    public void onGetVenuesSuccess(List<VenuesRecommendBean.ResponseObjBean> data) {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (ListUtils.isEmpty(data)) {
            recommendVenuesLayout.setVisibility(View.GONE);
            return;
        }
        recommendVenuesLayout.setVisibility(View.VISIBLE);
        mRecomdList.clear();
        mRecomdList.addAll(data);
        homeVenuesAdapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds the activity section by inflating one row and one divider per activity. An empty
     * response hides the section. Each row is built inside its own try block, so an exception
     * skips only that row. The row is added only at the end of the block, so no half-built row
     * appears.
     */
    @Override
    public void onGetHuodongSuccess(List<HomeHuodongBean.ResponseObjBean> data) {

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (ListUtils.isEmpty(data)) {
            recommendHuodongLayout.setVisibility(View.GONE);
            return;
        }
        recommendHuodongLayout.setVisibility(View.VISIBLE);
        mHuodongList.clear();
        homeHuodongList.removeAllViews();
        mHuodongList.addAll(data);

        // Each row shows begin time, venue, organiser, avatar, description, grade, sport type and
        // joined/maximum counts. A summary line is built from sport type, date, weekday and time
        // range.
        for (int i = 0; i < mHuodongList.size(); i++) {
            try {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_huodong_layout, null);
                View dividerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_layout, null);
                TextView time = (TextView) itemView.findViewById(R.id.huodong_time);
                TextView venues = (TextView) itemView.findViewById(R.id.huodong_venues);
                TextView distance = (TextView) itemView.findViewById(R.id.huodong_distance);
                ImageView dot = (ImageView) itemView.findViewById(R.id.huodong_dot);
                TextView zuzhizhe = (TextView) itemView.findViewById(R.id.huodong_zuzhizhe);
                TextView content = (TextView) itemView.findViewById(R.id.huodong_content);
                TextView desc = (TextView) itemView.findViewById(R.id.huodong_desc);
                TextView level = (TextView) itemView.findViewById(R.id.huodong_level);
                TextView category = (TextView) itemView.findViewById(R.id.huodong_category);
                TextView peoplenums = (TextView) itemView.findViewById(R.id.huodong_peoplenum);
                TextView baoming = (TextView) itemView.findViewById(R.id.huodong_baoming);

                String startTimeS = DateUtils.toShortTime(DateUtils.getDate(mHuodongList.get(i).getBegin_time()));
                String endTimeS = DateUtils.toShortTime(DateUtils.getDate(mHuodongList.get(i).getEnd_time()));
                String week = DateUtils.toWeekday(DateUtils.getDate(mHuodongList.get(i).getBegin_time()));
                String md = DateUtils.getYMD(mHuodongList.get(i).getActiv_date());
                String contentStr = "[" + mHuodongList.get(i).getSport_type_name() + "]" + md + week + startTimeS + "-" + endTimeS;
                // Distance arrives as a string of whole metres. Values under 1000 print as metres
                // and larger values are divided by 1000.0. Example: "850" gives "850m", "2500"
                // gives "2.5km". A non-numeric value throws NumberFormatException, which drops the
                // row in the catch below.
                String distanceS = Integer.parseInt(mHuodongList.get(i).getDistance()) < 1000 ? Integer.parseInt(mHuodongList.get(i).getDistance()) + "m" : (Integer.parseInt(mHuodongList.get(i).getDistance()) / 1000.0) + "km";
                String peoplenumsS = mHuodongList.get(i).getJoin_num() + "/" + mHuodongList.get(i).getMaxnum() + "人";

                time.setText(startTimeS);
                venues.setText(mHuodongList.get(i).getVenue_name());
                distance.setText(mHuodongList.get(i).getDistance());
                zuzhizhe.setText(mHuodongList.get(i).getPublish_user_name());
                content.setText(contentStr);
                // This overwrites the raw distance set a few lines above, so the formatted text is
                // what is displayed.
                distance.setText(distanceS);
                desc.setText(mHuodongList.get(i).getActiv_desc());
                level.setText(mHuodongList.get(i).getGrade_name());
                category.setText(mHuodongList.get(i).getSport_type_name());
                peoplenums.setText(peoplenumsS);
                GlideUtils.loadImageViewCircle(getActivity(), mHuodongList.get(i).getPublish_user_pic(), dot);

                // State "1" means the activity is open. If the user has joined, a red outlined
                // label is shown. Otherwise the label follows join_state. States "2", "3" and "4"
                // each show a grey label. Any other state leaves the button as inflated.
                if ("1".equals(mHuodongList.get(i).getActiv_state())) {
                    if ("1".equals(mHuodongList.get(i).getIs_join()))//是否已报名
                    {
                        baoming.setText("已报名");
                        baoming.setTextColor(UIUtils.getColor(R.color.red));
                        baoming.setBackgroundResource(R.drawable.mine_shape_stroke_red);
                    } else {
                        // If join_state matches none of 1, 2 or 3, the text stays empty and the
                        // colours are left as inflated.
                        String join_state_text = "";
                        if ("1".equals(mHuodongList.get(i).getJoin_state()))//报名状态（1 可报名,2 已截止,3 已报满）
                        {
                            join_state_text = "立刻报名";
                            baoming.setTextColor(UIUtils.getColor(R.color.white));
                            baoming.setBackgroundResource(R.drawable.minejoin_cancel_red);
                        } else if ("2".equals(mHuodongList.get(i).getJoin_state())) {
                            join_state_text = "报名截止";
                            baoming.setTextColor(UIUtils.getColor(R.color.white));
                            baoming.setBackgroundResource(R.drawable.shape_solid_grey);
                        } else if ("3".equals(mHuodongList.get(i).getJoin_state())) {
                            join_state_text = "已报满";
                            baoming.setTextColor(UIUtils.getColor(R.color.white));
                            baoming.setBackgroundResource(R.drawable.minejoin_cancel_red);
                        }
                        baoming.setText(join_state_text);
                    }
                } else if ("2".equals(mHuodongList.get(i).getActiv_state())) {
                    baoming.setText("已作废");
                    baoming.setTextColor(UIUtils.getColor(R.color.white));
                    baoming.setBackgroundResource(R.drawable.shape_solid_grey);
                } else if ("3".equals(mHuodongList.get(i).getActiv_state())) {
                    baoming.setText("已取消");
                    baoming.setTextColor(UIUtils.getColor(R.color.white));
                    baoming.setBackgroundResource(R.drawable.shape_solid_grey);
                } else if ("4".equals(mHuodongList.get(i).getActiv_state())) {
                    baoming.setText("已失效");
                    baoming.setTextColor(UIUtils.getColor(R.color.white));
                    baoming.setBackgroundResource(R.drawable.shape_solid_grey);
                }

                // The bean is captured per iteration so each row's listener opens the detail
                // screen for its own activity id.
                HomeHuodongBean.ResponseObjBean currentBean = mHuodongList.get(i);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login screen opens only when both the stored user id and token are
                        // empty. If either is present, the detail screen opens.
                        if (PreUtils.getString("USER_ID", "").equals("") && PreUtils.getString("TOKEN", "").equals("")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, HuodongDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("activId", currentBean.getActiv_id());
                            startActivity(intent);
                        }
                    }
                });
                homeHuodongList.addView(itemView);
                homeHuodongList.addView(dividerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onGetMatchSuccess(List<MatchRecommendBean.ResponseObjBean> data) {
    }

    @Override
    public void onGetVoteSuccess(List<VoteRecommendBean.ResponseObjBean> data) {
    }

    /**
     * Replaces the center advert list in place and notifies the strip adapter. Unlike the other
     * callbacks, it does no null check and does not end the refresh.
     */
    @Override
    public void onGetADVSuccess(List<IndexBanner> data) {

        centerBanners.clear();
        centerBanners.addAll(data);
        homeCenterBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Stops any running refresh and shows the timeout state in the loading view.
     */
    @Override
    public void onError() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        loading.showNetTimeout();
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Returning false tells the refresh layout that no load-more is handled here.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * With no network, the tip view is shown and the spinner is stopped at once. Otherwise a
     * refresh runs after 500 ms with isChangeCity cleared, so the version check is included.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
        } else {
            UIUtils.postTaskDelay(new Runnable() {
                public void run() {
                    isChangeCity = false;
                    refreshData();
                }
            }, 500);
        }
    }

    /**
     * Builds a fresh FastVenuesEvent and posts it sticky, so a subscriber registered later still
     * receives it.
     */
    private void postFastVenuesEvent(String title, String dateString, int starttime, int endtime, int CityCode) {
        FastVenuesEvent event = new FastVenuesEvent();
        event.setTitle(title);
        event.setDateString(dateString);
        event.setStarttime(starttime);
        event.setEndtime(endtime);
        event.setCityCode(CityCode);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Registration goes through the base class helper on every start, in addition to the register
     * call in initData.
     */
    @Override
    public void onStart() {
        super.onStart();
        KLog.i("MARK", "TemplateFragment onStart");
        registerEventBus(TemplateFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.i("MARK", "TemplateFragment onStop");
        xbanner.stopAutoPlay();
    }

    /**
     * Unregisters from EventBus in onDestroy, pairing with the registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消订阅Eventbus
    }

    /**
     * 解绑butterKnife.Unbinder
     */
    Unbinder unbinder;

    /**
     * Unbinding is wrapped in try/catch, so a failure during unbinding, such as a missing binder,
     * is only logged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three independent wheels for date, start hour and end hour. initPickerdata must fill the
     * lists first. The chosen date string is always stored. The positions are kept only when end
     * is after start. Example: start index 8 with end index 8 shows the error toast and keeps the
     * old positions.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String dateString = selectDateList.get(option1);
                String beginTime = startTimeList.get(option2);
                String endTime = endTimeList.get(option3);
                fastDateStr = DateUtils.getFormatPickerDate("yyyy-MM-dd", option1);
                if (option3 <= option2) {
                    UIUtils.showToast("结束时间不能小于开始时间！");
                } else {
                    datePos = option1;
                    beginPos = option2;
                    endPos = option3;
                }

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();

        pvNoLinkOptions.setNPicker(selectDateList, startTimeList, endTimeList);//三级选择器
        // Opens on today (index 0) and on the current begin and end positions.
        pvNoLinkOptions.setSelectOptions(0, beginPos, endPos);
    }

    /**
     * Seven dates: today plus the next six days. The hour lists are replaced by fixed-size views
     * over the constant arrays.
     */
    private void initPickerdata() {
        selectDateList.clear();
        startTimeList.clear();
        endTimeList.clear();

        for (int i = 0; i < 7; i++) {
            selectDateList.add(DateUtils.getPickerData(i));
        }
        startTimeList = Arrays.asList(Constants.START_TIME);
        endTimeList = Arrays.asList(Constants.END_TIME);

    }

    /**
     * Shows the prebuilt cityView at the top of the area layout, full width and 300 dp tall, with
     * the background dimmed. A new popup is created on each call and kept for dismissal.
     */
    private void showAera() {
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(cityView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(300))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(aeraLayout, Gravity.TOP, 0, 0);
    }

    /**
     * Bound by raw resource ids. The switch then matches view ids against R.id constants, and any
     * unmatched id falls to default and does nothing.
     */
    @OnClick({2131297875, 2131297872, 2131298048, 2131297167, 2131298136, 2131296393, 2131297534, 2131297761,
            2131298763, 2131297491, 2131297794, 2131298081, 2131296702})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_scan:
                intent = new Intent(getActivity(), ScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.one_step_coupon:
                intent = new Intent(mActivity, YouhuiquanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Switches the bottom bar to tab index 1 after 200 ms. The host activity must be a
            // MainActivity.
            case R.id.venue_reservation:
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) getActivity()).getmBottomBarLayout().setCurrentItem(1);
                    }
                }, 200);
                break;
            case R.id.search:
                intent = new Intent(mActivity, HomeSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Fills the shared filter with date, hour range and city, then passes it to the
            // activity list screen in recommend mode.
            case R.id.recommend_huodong_header:
                setCurrentStateEvent("", fastDateStr, beginPos, endPos, currentCityCode, currentCityPos);
                intent = new Intent(mActivity, HuodongActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "recommend");
                intent.putExtra("HuoDongEvent", this.getCurrentStateEvent());
                startActivity(intent);
                break;
            case R.id.recommend_venues_header:
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) getActivity()).getmBottomBarLayout().setCurrentItem(1);
                    }
                }, 200);
                break;
            case R.id.match_sign_up:
                intent = new Intent(mActivity, MatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // The live and video entries open WebViewActivity with fixed URLs, started from the
            // activity context without NEW_TASK.
            case R.id.match_living:
                intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url", "http://live.fitapp.example/infolive-list/rcoaqxbxbvfrswqtxfuquebbbtqwedsa/f732a260c775f3f78a8cc44571f12451");
                mActivity.startActivity(intent);
                break;
            case R.id.perfect_video:
                intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url", "http://live.fitapp.example/video-list/rcoaqxbxbvfrswqtxfuquebbbtqwedsa/14be048df57ce7142252537b21b0c870");
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private FastVenuesEvent getCurrentStateEvent() {
        return this.event;
    }

    /**
     * Writes every filter field onto the shared event. datePos comes from the field rather than a
     * parameter, so it reflects the last valid picker choice.
     */
    private void setCurrentStateEvent(String title, String dateString, int starttime, int endtime, int cityCode, int cityPos) {
        this.event.setTitle(title);
        this.event.setDateString(dateString);
        this.event.setStarttime(starttime);
        this.event.setEndtime(endtime);
        this.event.setCityCode(cityCode);
        this.event.setCityPos(cityPos);
        this.event.setDatePos(datePos);
    }

    @Override
    public void OnScrollPercent(float percent) {

    }

    /**
     * Toolbar at the top of the scroll: white text and icons, and no divider.
     */
    @Override
    public void OnScrollTop() {
        homeAera.setTextColor(Color.WHITE);
        searchImage.setBackgroundResource(R.drawable.ic_sousuo_white);
        shareBtn.setBackgroundResource(R.drawable.btn_share_white);
        titleBarDivider.setVisibility(View.GONE);
    }

    /**
     * Toolbar after scrolling down: black text, dark icons, and the divider shown.
     */
    @Override
    public void OnScrollBottom() {
        homeAera.setTextColor(Color.BLACK);
        searchImage.setBackgroundResource(R.drawable.ic_sousuo);
        shareBtn.setBackgroundResource(R.drawable.btn_share);
        titleBarDivider.setVisibility(View.VISIBLE);
    }

    /**
     * The retry button in the no-data and no-network views re-runs only the permission and
     * location path. That path reloads venues and activities, but not the banners.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        getLocation(getActivity());
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onGetBookVenue(BookVenueBean bookVenueBean) {

    }

    @Override
    public void onGetCityListData(List<CityEntity> data) {

    }

    @Override
    public void onGetCurrentCity(CityEntity data) {

    }

    @Override
    public void onRecommendRange(List<String> result) {
    }

    /**
     * Sends the app's version name to the update endpoint with caller_type andriod. Download
     * notification progress is hidden, and OkGoUpdateHttpUtil performs the HTTP calls. When the
     * parsed result marks an update, showDiyDialog takes over.
     */
    private void checkVersion() {
        String mUrl = "https://master.fitapp.example/sports/sysVersionCfg/checkVersionUpdate?caller_type=andriod&version_code=" + CommonUtils.getVersionName(getActivity());
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(getActivity())
                //更新地址
                .setUpdateUrl(mUrl)
                //不显示通知栏进度条
                .dismissNotificationProgress()
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                .build()
                .checkNewApp(new UpdateCallback() {
                    UpdateAppBean updateAppBean = new UpdateAppBean();

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        versionUpdateBean = new Gson().fromJson(json, VersionUpdateBean.class);
                        String update = versionUpdateBean.getResponseObj().getIs_new_version();
                        String isUpdate = "";
                        if ("0".equals(update)) {
                            isUpdate = "No";
                        } else if ("1".equals(update)) {
                            isUpdate = "Yes";
                        }
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(isUpdate)
                                //（必须）新版本号，
                                .setNewVersion(versionUpdateBean.getResponseObj().getNew_version_code())
                                //（必须）下载地址
                                .setApkFileUrl(versionUpdateBean.getResponseObj().getDownload_url())
                                //（必须）更新内容
                                .setUpdateLog(versionUpdateBean.getResponseObj().getVersion_desc())
                                //是否强制更新，可以不设置
                                .setConstraint(false);
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        //自定义弹窗
                        showDiyDialog(updateApp, updateAppManager);
                    }
                });
    }

    /**
     * 自定义提示
     *
     * @param updateApp
     * @param updateAppManager
     */
    private void showDiyDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {

        String targetSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();

        String msg = "";

        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }

        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }

        View dialogView = View.inflate(getActivity(), R.layout.hk_sport_update_dialog, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(TextUtils.isEmpty(updateApp.getUpdateDefDialogTitle()) ? String.format("是否升级到%s版本？", updateApp.getNewVersion()) : updateApp.getUpdateDefDialogTitle());
        TextView tv_update_info = dialogView.findViewById(R.id.tv_update_info);
        tv_update_info.setText(updateApp.getUpdateLog());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAppManager.download(new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {

                        dialog.dismiss();
                        //显示下载进度
                        HkProgressDialogUtils.showHorizontalProgressDialog(getActivity(), "下载进度", false, updateAppManager);

                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        //更新进度
                        HkProgressDialogUtils.getNpb_update().setProgress(Math.round(progress * 100));
                        HkProgressDialogUtils.getNpb_update().setMax(100);
                    }

                    @Override
                    public void setMax(long total) {

                    }

                    @Override
                    public boolean onFinish(File file) {
                        // Closes the progress dialog when the download finishes and returns true
                        // to the download service.
                        HkProgressDialogUtils.cancel();
                        return true;
                    }

                    @Override
                    public void onError(String msg) {
                        // On a download error, the library's message is shown as a toast and the
                        // progress dialog is closed.
                        UIUtils.showToast(msg);
                        HkProgressDialogUtils.cancel();
                    }

                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        // Returns false to the download service for the
                        // install-while-in-foreground callback.
                        return false;
                    }
                });

            }
        });

    }
}
