/*
 * Shows one sports venue's detail page. It reads a venue id from the launching intent and asks the
 * presenter for the venue detail and its group-buy tickets. As each presenter callback arrives, it
 * fills the header, photo banner, service grid, seven-day booking strip, description/comment
 * pager, ticket list and coupon labels. The detail callback itself starts the first comment page
 * and the coupon-label request, and it sets venuesDetailBean, which the share, navigation and
 * ticket handlers read later. Pull-to-refresh, the retry button and a sticky login event all reset
 * page to 1 and run initData again; comment paging, the ticket expand state and the collected flag
 * live in fields shared between callbacks and click handlers.
 */
package com.fendaria.sport.module.venuesDetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.entity.BannerItem;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.event.LoginResultEvent;
import com.fendaria.sport.model.response.CommentPicBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.VenuesCommentBean;
import com.fendaria.sport.model.response.VenuesDetailBean;
import com.fendaria.sport.module.groupDetail.GroupDetailActivity;
import com.fendaria.sport.module.venuesDetail.couponList.VenuesCouponListActivity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.CommentActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.activity.venues.venueBook.VenueBookActivity;
import com.fendaria.sport.ui.adapter.DescPinglunAdapter;
import com.fendaria.sport.ui.adapter.SportDateAdapter;
import com.fendaria.sport.ui.adapter.VenuesCommentAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomAdapterFooterView;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenuesServiceDecoration;
import com.fendaria.sport.utils.VideoListPagerIndicator;
import com.fendaria.sport.utils.VideoListPagerTitleView;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.CalculateTool;
import com.cyvirel.uikit.HkTextView;
import com.cyvirel.uikit.MyScrollViewPager;
import com.cyvirel.uikit.TextViewWithIcon;
import com.cyvirel.uikit.tab.ColorTrackCircleTabLayout;
import com.cyvirel.uikit.util.DecimalUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for VenuesDetailPresenter and as the retry listener of its LoadingView. Every
 * server result reaches the screen through the IVenuesDetailView callbacks further down.
 */
public class VenuesDetailActivity extends BaseActivity<VenuesDetailPresenter> implements IVenuesDetailView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.xb_venues_detail)
    XBanner xb_venues_detail;
    @BindView(R.id.tv_banner_num)
    TextView tvBannerNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.business_time)
    TextView businessTime;
    @BindView(R.id.service_layout)
    LinearLayout serviceLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.changdi_layout)
    LinearLayout changdiLayout;

    @BindView(R.id.desc_pinglun_tab)
    MagicIndicator descPinglunTab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_enter_ticket_status)
    ImageView iv_enter_ticket_status;
    @BindView(R.id.rv_enter_ticket)
    RecyclerView rv_enter_ticket;
    @BindView(R.id.tv_venues_name)
    TextViewWithIcon tvVenuesName;
    @BindView(R.id.rv_service)
    RecyclerView rv_service;
    @BindView(R.id.yuyue_time_container)
    LinearLayout yuyueTimeContainer;
    @BindView(R.id.tab_sport_type)
    ColorTrackCircleTabLayout tabSportType;
    @BindView(R.id.tab_venue_group)
    MagicIndicator tabVenueGroup;
    @BindView(R.id.enter_ticket_layout)
    LinearLayout llEnterTicketCoupon;
    @BindView(R.id.ll_header_venue_group)
    LinearLayout llHeaderVenueGroup;
    @BindView(R.id.llVenuesField)
    LinearLayout llVenuesField;
    @BindView(R.id.desc_pinglun_viewpager)
    MyScrollViewPager descPinglunViewpager;
    @BindView(R.id.hor_scroll_view)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.ll_expand_enter_ticket)
    LinearLayout ll_expand_enter_ticket;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.fl_coupon_label)
    FlexboxLayout flCouponLabel;
    @BindView(R.id.fl_coupon_label_mj)
    FlexboxLayout flCouponLabelMj;

    @BindView(R.id.tv_enter_ticket_status)
    TextView tv_enter_ticket_status;
    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.venue_top_no_image)
    ImageView venue_top_no_image;
    @BindView(R.id.venues_name)
    HkTextView venuesName;

    /**
     * Intent extra keys for ImageViewPagerActivity: IMG_URLS carries the full URL list and
     * POSITION the index to open first. Both the banner tap and the comment-picture tap use them.
     */
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";

    /**
     * Last venue detail received. The share, navigation and ticket-click handlers dereference it,
     * so they only work once onGetVenuesDetailSuccess has run.
     */
    private VenuesDetailBean venuesDetailBean;
    private String telephone;
    /**
     * Replaced by the intent extra in initData. It is then used for every presenter call, the
     * booking and coupon intents and the share URL.
     */
    private String venuesId = "";

    private VenuesServiceAdapter venuesServiceAdapter;
    private VenuesCommentAdapter venuesCommentAdapter;
    /**
     * Both navigators are kept in fields because their own tab click handlers call
     * notifyDataSetChanged on them to redraw the selected title.
     */
    private CommonNavigator commonNavigator;
    private CommonNavigator venueGroupNavigator;
    private VenuesDetailEnterTicketAdapter enterTicketsAdapter;
    /**
     * groupReal holds every group-buy item from the last response and group holds only its first
     * two. The ticket adapter shows one or the other, chosen by the "expand"/"shrink" tag on
     * ll_expand_enter_ticket.
     */
    private List<GroupBuy> groupReal = new ArrayList<>();
    private List<GroupBuy> group = new ArrayList<>();

    /**
     * topBanner feeds both the banner and the image viewer. comments is the list handed to each
     * new VenuesCommentAdapter. venuesService holds at most 12 entries for the service grid.
     */
    private List<BannerItem> topBanner = new ArrayList<>();
    private List<VenuesCommentBean.ResponseObjBean> comments = new ArrayList<>();
    private List<VenuesDetailBean.ResponseObjBean.SptSubinfoListBean> venuesService
            = new ArrayList<>();

    private RxPermissions rxPermissions;
    /**
     * Whether the venue is currently collected. It is set from is_collection on each detail load
     * and changed only by successful collect/cancel callbacks, and it decides which presenter call
     * the save icon makes.
     */
    private boolean IsShoucang;
    /**
     * 1-based comment page number. Every full reload resets it to 1 before initData, and load-more
     * increments it before each request.
     */
    private int page = 1;

    /**
     * Loading popup built by initLoading. ad_loading is the animation taken from its image, and it
     * is stopped whenever the popup is dismissed.
     */
    private View v_loading;
    private EasyPopup ep_loading;
    private AnimationDrawable ad_loading;

    @Override
    protected VenuesDetailPresenter createPresenter() {
        return new VenuesDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_venues_detail_new;
    }

    /**
     * The view and the popup are built only on the first call, but the drawable is read again and
     * the dismiss listener attached again on every call. The cast requires the layout's image to
     * hold an AnimationDrawable.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView tv_loading_hint = v_loading.findViewById(R.id.tv_loading_hint);
        tv_loading_hint.setText("加载中...");
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null) {
            // -2 is WRAP_CONTENT for both width and height. This popup neither takes focus nor
            // closes on an outside touch, and it does not dim the background.
            ep_loading = EasyPopup.create().
                    setContentView(v_loading, -2, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }

        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    @Override
    public void initView() {
        // initView creates enterTicketsAdapter and the service adapter that initListener and the
        // callbacks use, so it has to run before them. Registering with EventBus here means a
        // pending sticky login event is delivered right away.
        initLoading();
        rxPermissions = new RxPermissions(this);
        EventBus.getDefault().register(this);
        xb_venues_detail.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Shows a 1-based counter over the current banner size; for example, the
                        // third of five photos reads 3/5.
                        tvBannerNum.setText((position + 1) + "/" + topBanner.size());
                    }
                }
        );
        xb_venues_detail.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The viewer gets every banner URL plus the tapped index, so it can page through
                // all photos starting at the tapped one. Nothing opens when the banner has no
                // URLs.
                ArrayList<String> imgUrls = new ArrayList<>();
                for (BannerItem imgUrl : topBanner) {
                    imgUrls.add(imgUrl.getImgUrl());
                }
                if (imgUrls.size() > 0) {
                    Intent intent = new Intent(VenuesDetailActivity.this, ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra(IMG_URLS, imgUrls);
                    intent.putExtra(POSITION, position);
                    intent.putExtra("is_show_title", true);
                    startActivity(intent);
                }
            }
        });
        rv_enter_ticket.setLayoutManager(new LinearLayoutManager(this));
        enterTicketsAdapter = new VenuesDetailEnterTicketAdapter();
        rv_enter_ticket.setAdapter(enterTicketsAdapter);
        //场馆服务
        rv_service.setLayoutManager(new GridLayoutManager(this, 5));
        rv_service.addItemDecoration(new VenuesServiceDecoration());
        venuesServiceAdapter = new VenuesServiceAdapter(venuesService);
        rv_service.setAdapter(venuesServiceAdapter);

        // Pushes the top bar below the translucent status bar that provideContentViewId turns on,
        // using the measured status bar height as top padding.
        rl_top.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
        initLocationSettingDialog();

        //初始化场馆 团购和营业
        initVenueGroupLayout();
    }

    /**
     * 团购 营业设置
     */
    private void initVenueGroupLayout() {
        // Two fixed tabs switch between the ticket/group-buy section (index 0) and the field
        // booking section (index 1) by toggling the two layouts' visibility. No pager sits behind
        // them, so each click has to push the selection to the indicator by hand.
        venueGroupNavigator = new CommonNavigator(this);
        venueGroupNavigator.setAdjustMode(true);
        venueGroupNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VideoListPagerTitleView videoListPagerTitleView = new VideoListPagerTitleView(context);
                videoListPagerTitleView.setNormalColor(getResources().getColor(R.color.color_text_black_light));
                videoListPagerTitleView.setSelectedColor(0xFFFB2C39);
                videoListPagerTitleView.setTextSize(15);
                videoListPagerTitleView.setmNormalTextSize(15);
                videoListPagerTitleView.setmSelectedTextSize(17);
                String title = "";
                if (index == 0) {
                    title = "券票团购";
                } else {
                    title = "场地预订";
                }
                videoListPagerTitleView.setText(title);
                videoListPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tells the indicator which tab is now current, then redraws the navigator
                        // so the title colours and sizes follow the selection.
                        tabVenueGroup.onPageSelected(index);
                        videoListPagerTitleView.setSelected(true);
                        venueGroupNavigator.notifyDataSetChanged();
                        if (index == 0) {
                            llEnterTicketCoupon.setVisibility(View.VISIBLE);
                            llVenuesField.setVisibility(View.GONE);
                        } else {
                            llEnterTicketCoupon.setVisibility(View.GONE);
                            llVenuesField.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return videoListPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator indicator = null;
                indicator = new VideoListPagerIndicator(context);
                // The line is 24 dp wide, 4 dp high and has a 2 dp corner radius, with the same
                // red at both colour ends.
                indicator.setMode(2);
                indicator.setColors(0xFFFB2C39, 0xFFFB2C39);
                indicator.setLineHeight(UIUtils.dip2Px(4));
                indicator.setRoundRadius(QMUIDisplayHelper.dp2px(VenuesDetailActivity.this, 2));
                indicator.setLineWidth(QMUIDisplayHelper.dp2px(VenuesDetailActivity.this, 24));
                return indicator;
            }
        });
        tabVenueGroup.setNavigator(venueGroupNavigator);
        // Starts on the ticket tab. This matches onGetVenuesDetailSuccess, which shows the ticket
        // layout first when both sections are enabled.
        tabVenueGroup.onPageSelected(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back, for example from the app settings page, with coarse location
        // granted, the settings prompt opened from onDenied is closed here.
        int checkPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            if (ep_location_setting != null && ep_location_setting.isShowing()) {
                ep_location_setting.dismiss();
            }
        }
    }

    /**
     * Public fields holding the latest location client and its options. Each getGaodeLocation call
     * replaces both.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 获取高德地图定位
     */
    private void getGaodeLocation() {
        // Builds a new AMap client on every call. The listener keeps a final reference to this
        // instance, so it stops and destroys that client even after a later call replaces the
        // field.
        mlocationClient = null;
        mLocationOption = null;
        //初始化定位
        final AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        mlocationClient = client;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    if (location.getErrorCode() == 0) {
                        client.stopLocation();
                        // The city is matched on the first four digits of the area code times 100.
                        // For example, a code of 123456 gives 1234 and then 123400, which is
                        // compared with each CITY_CODE entry; a match stores the city name, the
                        // city id and its array index.
                        KLog.e("MARK", "城市CODE：" + location.getAdCode().substring(0, 4));
                        //获取城市编码
                        for (int i = 0; i < Constants.CITY_CODE.length; i++) {
                            if (Constants.CITY_CODE[i] == Integer.parseInt(location.getAdCode().substring(0, 4)) * 100) {
                                PreUtils.putString("LocationCity", Constants.CITY_NAME[i]);
                                PreUtils.putInt("CITY_ID", Constants.CITY_CODE[i]);
                                PreUtils.putInt("CITY_ID_POSITION_KEY", i);
                            }
                        }
                        // Coordinates are stored as strings. The address click treats an empty
                        // string as "no location yet".
                        PreUtils.putString("LONGITUDE_ID", location.getLongitude() + "");
                        PreUtils.putString("LATIYUDE_ID", location.getLatitude() + "");
                        goToNav();
                    } else {
                        // On a location error both coordinates are cleared, so the next address
                        // tap asks for a location again.
                        PreUtils.putString("LONGITUDE_ID", "");
                        PreUtils.putString("LATIYUDE_ID", "");
                        UIUtils.showToast("请确认定位已经打开!");
                    }
                }
                // Runs after every callback, whether it succeeded or failed, so each client is
                // released after its first result.
                client.stopLocation();
                client.onDestroy();
            }
        });
        //设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With a 2000 ms interval the client would keep reporting. The listener stops it on the
        // first callback, so only one fix is used.
        mLocationOption.setInterval(2000); //设置定位间隔
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void initData() {
        // Stops with a toast when the extra is missing or empty. Otherwise it shows the loading
        // state and fires the detail and group-buy requests together, or shows the no-network
        // state when offline. The stored user id goes with the detail request and defaults to an
        // empty string.
        venuesId = getIntent().getStringExtra("venuesId");
        if ("".equals(venuesId) || venuesId == null) {
            UIUtils.showToast("场馆ID不正确");
            return;
        }
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getVenuesDetail(venuesId, PreUtils.getString("USER_ID", ""));
            mPresenter.getGroupBuy(venuesId);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Settings prompt shown after a partial location-permission denial. Its view and buttons are
     * cached after the first initLocationSettingDialog call.
     */
    private EasyPopup ep_location_setting;
    private View v_location_setting;
    private TextView tv_cancel;
    private TextView tv_go_setting;

    /**
     * 定位弹出框
     */
    private void initLocationSettingDialog() {
        // The view and the popup are each built only once and then reused by onDenied and
        // onResume. The go-to-settings button opens the app's system details page; cancel only
        // closes the popup.
        if (v_location_setting == null) {
            v_location_setting = LayoutInflater.from(this).inflate(R.layout.dialog_location_setting, null);
            tv_cancel = v_location_setting.findViewById(R.id.tv_cancel);
            tv_go_setting = v_location_setting.findViewById(R.id.tv_go_setting);

            //去设置
            tv_go_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.launchAppDetailsSettings();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_location_setting != null && ep_location_setting.isShowing()) {
                        ep_location_setting.dismiss();
                    }
                }
            });
        }

        //定位获取权限弹出框
        if (ep_location_setting == null) {
            // Unlike the loading popup, this one closes on an outside touch and dims the screen
            // behind it to 50%.
            ep_location_setting = EasyPopup.create()
                    .setContentView(v_location_setting, -2, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.5f)
                    .setBackgroundDimEnable(true).apply();
        }
    }

    @Override
    public void initListener() {
        // Opens the tapped ticket's group detail. The venue name and id come from
        // venuesDetailBean, so this relies on the detail having loaded.
        enterTicketsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent =new Intent().setClass(this, GroupDetailActivity.class);
            intent.putExtra("groupId", enterTicketsAdapter.getData().get(position).getGroupId());
            intent.putExtra("venueName", venuesDetailBean.getResponseObj().getVenue_name());
            intent.putExtra("venueId", venuesDetailBean.getResponseObj().getVenue_id());
            startActivity(intent);
        });

        initRefresh();
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    private void initRefresh() {
        // Pull-to-refresh restarts comments at page 1 and reloads the whole screen. Load-more
        // keeps content scrollable after loading and can be switched off later by
        // onGetCommentSuccess when a short page arrives.
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Only the comments page (index 1) pages further. The page is incremented first,
                // so after page 1 the next pull asks for page 2 with 15 items. The 15 must match
                // the threshold checked in onGetCommentSuccess; on the description page the load
                // animation is simply ended.
                if (descPinglunViewpager.getCurrentItem() == 1)
                    mPresenter.getSptVenueComment(venuesId, ++page, 15);
                else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onGetVenuesDetailSuccess(VenuesDetailBean bean) {
        // Ends the loading and refresh states, then rebuilds every section from the bean. An
        // is_collection of "0" means not collected; any other value, including null, marks the
        // venue as collected.
        loading.showSuccess();
        refreshLayout.finishRefresh();
        venuesDetailBean = bean;
        iv_save.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        if ("0".equals(bean.getResponseObj().getIs_collection())) {
            iv_save.setImageResource(R.drawable.img_shoucang);
            IsShoucang = false;
        } else {
            iv_save.setImageResource(R.drawable.img_yishoucang);
            IsShoucang = true;
        }
        telephone = bean.getResponseObj().getConsult_number();
        if (bean.getResponseObj().getIs_vip()) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        venuesName.setText(bean.getResponseObj().getVenue_name());
        tvVenuesName.requestLayout();
        // Only an exactly empty open-time text shows the placeholder; any other value is shown as
        // it is.
        if ("".equals(bean.getResponseObj().getVenue_open_time_text())) {
            businessTime.setText("暂无");
        } else {
            businessTime.setText(bean.getResponseObj().getVenue_open_time_text());
        }
        address.setText(bean.getResponseObj().getAddress());

        // initDescPinglun creates new pager views and a new comment adapter on each call. The
        // comment request below must come after it so the result reaches the new adapter.
        initBanner(bean.getResponseObj().getSptVenuePicList());
        initChangdi(bean.getResponseObj().getSptFieldTypeList());
        initDescPinglun(bean);

        // Requests the current page with 15 items. page is 1 after any reload path.
        mPresenter.getSptVenueComment(venuesId, page, 15);

        // The grid keeps at most the first 12 services; with 15 returned, items 13 to 15 are
        // dropped. An empty list hides the whole section, and the list itself must not be null.
        venuesService.clear();
        if (bean.getResponseObj().getSptSubinfoList().size() > 0) {
            serviceLayout.setVisibility(View.VISIBLE);
            if (bean.getResponseObj().getSptSubinfoList().size() > 12) {
                venuesService.addAll(bean.getResponseObj().getSptSubinfoList().subList(0, 12));
            } else {
                venuesService.addAll(bean.getResponseObj().getSptSubinfoList());
            }
            venuesServiceAdapter.notifyDataSetChanged();
        } else {
            serviceLayout.setVisibility(View.GONE);
        }

        /*
         * 如果 showGroup true 则显示团购
         * 否则隐藏团购；
         * 如果 showPitch true 则显示场馆预定
         * 如果 false 则隐藏场地预定
         * */
        if (bean.getResponseObj().getShowGroup() && bean.getResponseObj().getShowPitch()) {
            //显示
            llHeaderVenueGroup.setVisibility(View.VISIBLE);
            // With both sections on, the switcher header appears and the ticket layout starts
            // visible, matching tab 0. With only one section on, the header is hidden and that
            // section alone shows. This block runs after initChangdi, so its choices override the
            // ones initChangdi makes for an empty field-type list.
            llEnterTicketCoupon.setVisibility(View.VISIBLE);
            llVenuesField.setVisibility(View.GONE);
        } else if (bean.getResponseObj().getShowGroup() && !bean.getResponseObj().getShowPitch()) {
            llHeaderVenueGroup.setVisibility(View.GONE);
            llEnterTicketCoupon.setVisibility(View.VISIBLE);
            llVenuesField.setVisibility(View.GONE);
        } else if (!bean.getResponseObj().getShowGroup() && bean.getResponseObj().getShowPitch()) {
            llHeaderVenueGroup.setVisibility(View.GONE);
            llEnterTicketCoupon.setVisibility(View.GONE);
            llVenuesField.setVisibility(View.VISIBLE);
        } else {
            llHeaderVenueGroup.setVisibility(View.GONE);
            llEnterTicketCoupon.setVisibility(View.GONE);
            llVenuesField.setVisibility(View.GONE);
        }

        // 优惠券列表
        llCoupon.setVisibility(View.GONE);
        // The coupon strip stays hidden until onGetCouponLabelSuccess finds at least one coupon.
        mPresenter.getCouponLabel(venuesId);
    }

    private void initDescPinglun(VenuesDetailBean bean) {
        // Builds the two pages of the description/comment pager: page 0 holds the HTML description
        // in a WebView and page 1 the comment list. ll_no_data_venues and ll_no_data are rebound
        // to these new views on every call.
        View commenContainer = LayoutInflater.from(this).inflate(R.layout.venues_detail_desc_layout, null);
        LinearLayout descContainer = commenContainer.findViewById(R.id.venues_detail_desc_layout);
        ll_no_data_venues = commenContainer.findViewById(R.id.ll_no_data_venues);
        View desc = LayoutInflater.from(this).inflate(R.layout.item_desc_layout, null);
        WebView  descWebView =  (WebView)desc;
        descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView  view, String url) {
                // Links starting with "http", which also covers https, open in a separate web
                // activity instead of the inline WebView. Returning false for any other scheme
                // lets the WebView handle it.
                if (url.startsWith("http")) {
                    Intent intent = new Intent().setClass(VenuesDetailActivity.this,WebViewWithTitleActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        // An empty or null description shows the no-data view instead. The WebView is still added
        // to its container, which is hidden.
        if (TextUtils.isEmpty(bean.getResponseObj().getVenue_desc())) {
            ll_no_data_venues.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);
        } else {
            ll_no_data_venues.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);
            // The HTML is passed as is, with UTF-8 given as the encoding argument.
            descWebView.loadDataWithBaseURL(null, bean.getResponseObj().getVenue_desc(), "text/html", "UTF-8", null);
        }
        descContainer.addView(desc);
        FrameLayout comment = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.venues_detail_pinglun_layout, null);
        //初始化场馆评论
        RecyclerView worker_pinglun_recycler = comment.findViewById(R.id.rv_comment);
        ll_no_data = comment.findViewById(R.id.ll_no_data);
        worker_pinglun_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The new adapter wraps the shared comments list and uses the vip flag of this detail. Its
        // picture listener is attached later, in onGetCommentSuccess.
        venuesCommentAdapter = new VenuesCommentAdapter(comments, bean.getResponseObj().getIs_vip());
        venuesCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps in quick succession are ignored, so one burst of taps opens one comment page.
            if (CommonUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent().setClass(this, CommentActivity.class);
            intent.putExtra("comment_id", venuesCommentAdapter.getData().get(position).getComment_id());
            intent.putExtra("isVip", bean.getResponseObj().getIs_vip());
            startActivity(intent);
        });
        worker_pinglun_recycler.setAdapter(venuesCommentAdapter);
        //自定义的适配器
        List<View> datas = new ArrayList<>();
        datas.add(commenContainer);
        datas.add(comment);
        // Registers each page view with its position in the custom pager. resetHeight is then
        // called with the index being shown: 0 here, and again on tab clicks and comment loads.
        descPinglunViewpager.setObjectForPosition(commenContainer, 0);
        descPinglunViewpager.setObjectForPosition(comment, 1);
        DescPinglunAdapter pinglunAdapter = new DescPinglunAdapter(this, datas);
        descPinglunViewpager.setAdapter(pinglunAdapter);
        descPinglunViewpager.resetHeight(0);
        //初始化顶部 场馆简介，全部评论tab
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VideoListPagerTitleView videoListPagerTitleView = new VideoListPagerTitleView(context);
                videoListPagerTitleView.setNormalColor(0xFF666666);
                videoListPagerTitleView.setSelectedColor(0xFFFB2C39);
                videoListPagerTitleView.setTextSize(15);
                videoListPagerTitleView.setmNormalTextSize(15);
                videoListPagerTitleView.setmSelectedTextSize(17);
                String title = "";
                if (index == 0) {
                    title = "场馆描述";
                } else {
                    title = "全部评论";
                }
                videoListPagerTitleView.setText(title);
                videoListPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click drives the indicator, the navigator and the pager. The pager
                        // height is reset for the target page before the pager switches to it.
                        descPinglunTab.onPageSelected(index);
                        videoListPagerTitleView.setSelected(true);
                        commonNavigator.notifyDataSetChanged();
                        descPinglunViewpager.resetHeight(index);
                        descPinglunViewpager.setCurrentItem(index);
                    }
                });
                return videoListPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                VideoListPagerIndicator indicator = null;
                indicator = new VideoListPagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xFFFB2C39, 0xFFFB2C39);
                indicator.setLineHeight(UIUtils.dip2Px(4));
                indicator.setRoundRadius(QMUIDisplayHelper.dp2px(VenuesDetailActivity.this, 2));
                indicator.setLineWidth(QMUIDisplayHelper.dp2px(VenuesDetailActivity.this, 24));
                return indicator;
            }
        });
        descPinglunTab.setNavigator(commonNavigator);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Retry from the no-data or no-network view starts over from comment page 1.
        page = 1;
        initData();
    }

    private void initChangdi(List<VenuesDetailBean.ResponseObjBean.SptFieldTypeListBean> sptFieldTypeList) {
        // Builds seven day cards, today plus the next six (offsets 0 to 6), and one tab per field
        // type. Each card reads the selected tab only when clicked, so the same cards serve every
        // field type, and that tab index must stay within sptFieldTypeList. Booking starts only
        // when toLoginActivity() returns false.
        if (sptFieldTypeList != null && sptFieldTypeList.size() > 0) {
            yuyueTimeContainer.removeAllViews();
            for (int i = 0; i < 7; i++) {
                String weekDay = DateUtils.getWeekDay(i);
                String dateInfo = DateUtils.getFormatPickerDate("MM月dd号", i);
                View dayView = LayoutInflater.from(this).inflate(R.layout.item_venues_date_layout, null);
                TextView tv_week = dayView.findViewById(R.id.week_info);
                TextView tv_date = dayView.findViewById(R.id.date_info);
                tv_week.setText(weekDay);
                tv_date.setText(dateInfo);
                final int index = i;
                dayView.setOnClickListener(v -> {
                    if (!toLoginActivity()) {
                        String selectedSportId = sptFieldTypeList.get(tabSportType.getSelectedTabPosition()).getSport_type_id();
                        String fieldTypeId = sptFieldTypeList.get(tabSportType.getSelectedTabPosition()).getField_type_id();
                        int canReservedDayNum = sptFieldTypeList.get(tabSportType.getSelectedTabPosition()).getCanReservedDayNum();
                        final Intent intent = new Intent(this, VenueBookActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("venuesname", venuesName.getText());
                        intent.putExtra("venuesId", venuesId);
                        intent.putExtra("sportId", selectedSportId);
                        intent.putExtra("field_type_id", fieldTypeId);
                        // datepos is the card's day offset, 0 for today. canReservedDayNum comes
                        // from the field type whose tab is selected.
                        intent.putExtra("datepos", index);
                        intent.putExtra("canReservedDayNum", canReservedDayNum);
                        startActivity(intent);
                    }
                });
                // Each card is 104x106 dp with a 4 dp margin on both sides, so one card takes 112
                // dp of the horizontal strip.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2Px(104), UIUtils.dip2Px(106));
                params.leftMargin = UIUtils.dip2Px(4);
                params.rightMargin = UIUtils.dip2Px(4);
                dayView.setLayoutParams(params);
                yuyueTimeContainer.addView(dayView);
            }
            List<View> pageViews = new ArrayList<>();
            List<String> tabTtiles = new ArrayList<>();
            for (int i = 0; i < sptFieldTypeList.size(); i++) {
                tabTtiles.add(sptFieldTypeList.get(i).getField_type_name());
                // Every tab maps to the same shared date container, since the cards themselves
                // look up the selected field type.
                pageViews.add(yuyueTimeContainer);
            }
            tabSportType.setBackgroundRes(R.drawable.selector_venue_tab_bg);
            tabSportType.setTextColor(R.color.selector_venue_tab_text_color);

            // This ViewPager is created only to hand the tab titles to setupWithViewPager through
            // SportDateAdapter.
            ViewPager viewPager = new ViewPager(this);
            PagerAdapter pagerAdapter = new SportDateAdapter(this, pageViews, tabTtiles);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // Existing tabs are removed first because each detail refresh calls initChangdi again.
            tabSportType.removeAllTabs();
            tabSportType.setupWithViewPager(viewPager);
            tabSportType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching field type scrolls the date strip back to its start, where today
                    // is.
                    horizontalScrollView.scrollTo(0, 0);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            tabSportType.setSelectTabTextSize();

        } else {
            llHeaderVenueGroup.setVisibility(View.GONE);
            llVenuesField.setVisibility(View.GONE);
        }
    }

    private void initBanner(List<VenuesDetailBean.ResponseObjBean.SptVenuePicListBean> sptVenuePicList) {
        // Rebuilds topBanner from the picture list, which must not be null. It shows the banner
        // with a "1/N" counter, or a placeholder image when there are no pictures. Banner images
        // load through Glide with the same placeholder as their fallback.
        topBanner.clear();
        for (VenuesDetailBean.ResponseObjBean.SptVenuePicListBean picBean : sptVenuePicList) {
            BannerItem item = new BannerItem();
            item.setImgUrl(picBean.getPic_path());
            topBanner.add(item);
        }
        xb_venues_detail.setBannerData(topBanner);
        if (topBanner.size() > 0) {
            tvBannerNum.setVisibility(View.VISIBLE);
            tvBannerNum.setText("1/" + topBanner.size());
            xb_venues_detail.setVisibility(View.VISIBLE);
            venue_top_no_image.setVisibility(View.GONE);
            xb_venues_detail.loadImage((banner, model, view, position) -> {
                // position indexes topBanner, which the banner was given as its data just above.
                GlideUtils.loadImageView(this, topBanner.get(position).getXBannerUrl(), (ImageView) view, R.drawable.bg_changguanxiangqing_quesheng);
            });
        } else {
            tvBannerNum.setVisibility(View.GONE);
            xb_venues_detail.setVisibility(View.GONE);
            venue_top_no_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(this, R.drawable.bg_changguanxiangqing_quesheng, venue_top_no_image);
        }
    }

    @Override
    public void onError() {
        // Hides share and save, since both need a loaded detail, and shows the timeout state.
        // onFail does the same but shows the fetch-failed state.
        refreshLayout.finishRefresh();
        iv_share.setVisibility(View.GONE);
        iv_save.setVisibility(View.GONE);
        loading.showNetTimeout();
    }

    @Override
    public void onFail() {
        refreshLayout.finishRefresh();
        iv_share.setVisibility(View.GONE);
        iv_save.setVisibility(View.GONE);
        loading.showGetDataFailed();
    }

    @Override
    public void onShoucangResult(boolean isSuccess, String msg) {
        // The icon and the flag change only on success; the server message is shown either way.
        if (isSuccess) {
            IsShoucang = true;
            iv_save.setImageResource(R.drawable.img_yishoucang);
        }
        UIUtils.showToast(msg);
    }

    @Override
    public void onCancelShoucangResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            IsShoucang = false;
            iv_save.setImageResource(R.drawable.img_shoucang);
        }
        UIUtils.showToast(msg);
    }

    @Override
    public void onGetCommentSuccess(VenuesCommentBean venuesCommentBean) {
        // Page 1 replaces the list and later pages append to it. For example, 15 and then 7
        // results means page 2 ends paging with 22 comments shown.
        if (page == 1) {
            venuesCommentAdapter.setNewData(venuesCommentBean.getResponseObj());
        } else {
            venuesCommentAdapter.addData(venuesCommentBean.getResponseObj());
        }

        // Attached again on each page. It opens the viewer with all pictures of the tapped
        // comment, starting at the tapped picture index.
        venuesCommentAdapter.setOnRecycleItemLisener(new VenuesCommentAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int position, int index) {
                ArrayList<String> imgUrls = new ArrayList<>();
                for (CommentPicBean imgUrl :
                        venuesCommentAdapter.getData().get(position).getCommentPic()) {
                    imgUrls.add(imgUrl.getPic_address());
                }
                if (imgUrls.size() > 0) {
                    Intent intent = new Intent(VenuesDetailActivity.this, ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra(IMG_URLS, imgUrls);
                    intent.putExtra(POSITION, index);
                    startActivity(intent);
                }
            }
        });
        // An empty or short page (fewer than 15) is treated as the last one: load-more is turned
        // off and an end footer is added.
        if (ListUtils.isEmpty(venuesCommentBean.getResponseObj()) || venuesCommentBean.getResponseObj().size() < 15) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
            venuesCommentAdapter.addFooterView(new CustomAdapterFooterView(this));
        } else {
            // A full page removes any end footer left from an earlier load, turns load-more back
            // on and finishes both the refresh and load-more animations.
            if (venuesCommentAdapter.getFooterLayoutCount() > 0) {
                venuesCommentAdapter.removeAllFooterView();
            }
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // With no comments at all, the empty view shows instead of the end footer.
        if (venuesCommentAdapter.getData().size() <= 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            if (venuesCommentAdapter.getFooterLayoutCount() > 0) {
                venuesCommentAdapter.removeAllFooterView();
            }
        }
        // Re-measures the pager only while the comments page is showing, since that page's content
        // just changed.
        if (descPinglunViewpager.getCurrentItem() == 1) {
            descPinglunViewpager.resetHeight(1);
        }
    }

    @Override
    public void onGetGroupBuyCouponSuccess(List<GroupBuy> groupBuys) {
        // This reply may come before the detail reply, so it clears the loading state itself.
        if (loading.isLoading()) {
            loading.showSuccess();
        }
        groupReal.clear();
        groupReal.addAll(groupBuys);

        if (groupReal.size() > 0) {
            // A non-empty list leaves the ticket layout as the detail callback set it. An empty
            // list hides both the ticket layout and the switcher header.
            if (llEnterTicketCoupon.getVisibility() == View.VISIBLE) {
                llEnterTicketCoupon.setVisibility(View.VISIBLE);
            }
        } else {
            // 隐藏团购（券票）
            llHeaderVenueGroup.setVisibility(View.GONE);
            llEnterTicketCoupon.setVisibility(View.GONE);
        }

        // The expand control appears only for more than two items. If the tag is not already
        // "expand" it is reset to "shrink", so a reload keeps the user's expanded choice; with 5
        // items, collapsed shows 2 and expanded shows 5.
        if (groupReal != null && groupReal.size() > 2) {
            ll_expand_enter_ticket.setVisibility(View.VISIBLE);
            if (!"expand".equals(ll_expand_enter_ticket.getTag())) {   //默认，收起
                ll_expand_enter_ticket.setTag("shrink"); //设置收起状态
                tv_enter_ticket_status.setText("展开");
                iv_enter_ticket_status.setImageResource(R.drawable.ic_coupon_expand);
            }
        } else {
            ll_expand_enter_ticket.setVisibility(View.GONE);
        }
        //默认 显示 前两个
        group.clear();
        // Copies at most the first two items; the loop breaks at index 2. So 1 item gives group
        // one entry, and 5 items give two.
        for (int i = 0; i < groupReal.size(); i++) {
            if (i != 2) {
                group.add(groupReal.get(i));
            } else {
                break;
            }
        }

        // The tag picks which list the adapter shows. It is still null when the control never
        // appeared, and that case falls to the two-item list.
        if ("expand".equals(ll_expand_enter_ticket.getTag())) {  //展开
            enterTicketsAdapter.setNewData(groupReal);
        } else {  //收起
            enterTicketsAdapter.setNewData(group);
        }
    }

    @Override
    public void onGetCouponLabelSuccess(List<Coupon> couponList) {
        // Sorts coupons by their type string into two flex rows: "1" (cash) and "3" (free) go to
        // flCouponLabel, and "2" (spend-threshold discount) goes to flCouponLabelMj. Any other
        // type is skipped. Both rows are cleared before refilling, and each row shows only if at
        // least one label was added to it.
        boolean isExistMianfeiCoupon = false;
        boolean isExistManjianCoupon = false;
        if (couponList != null && couponList.size() > 0) {
            llCoupon.setVisibility(View.VISIBLE);
            flCouponLabel.removeAllViews();
            flCouponLabelMj.removeAllViews();
            for (Coupon coupon : couponList) {
                if ("1".equals(coupon.getCouponType())) {  //现金券
                    addMianFeiLabel("￥" + DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "现金券", 1);
                    isExistMianfeiCoupon = true;
                } else if ("2".equals(coupon.getCouponType())) {  //满减券
                    // The minimum spend and the discount are both passed through
                    // DecimalUtil.formatMoney before being put into the label.
                    addManJianLabel("满" + DecimalUtil.formatMoney(coupon.getMinConsumption()) + "减" + DecimalUtil.formatMoney(coupon.getDiscountMoney()));
                    isExistManjianCoupon = true;
                } else if ("3".equals(coupon.getCouponType())) { //免费券
                    addMianFeiLabel("￥" + DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "免费券", 0);
                    isExistMianfeiCoupon = true;
                }
            }
        } else {
            llCoupon.setVisibility(View.GONE);
        }
        flCouponLabel.setVisibility(isExistMianfeiCoupon ? View.VISIBLE : View.GONE);
        flCouponLabelMj.setVisibility(isExistManjianCoupon ? View.VISIBLE : View.GONE);
    }

    private LinearLayout ll_no_data;
    private LinearLayout ll_no_data_venues;

    @OnClick({R.id.ll_coupon, R.id.iv_back, R.id.iv_share, R.id.iv_call, R.id.iv_save, R.id.ll_address, R.id.ll_expand_enter_ticket})
    public void onViewClicked(View view) {
        // Handles every view listed in the annotation. Share, save and address rely on
        // venuesDetailBean or on values stored in PreUtils.
        switch (view.getId()) {
            case R.id.ll_coupon:
                Intent intentCou = new Intent(this, VenuesCouponListActivity.class);
                intentCou.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentCou.putExtra("venueId", venuesId);
                startActivity(intentCou);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                if (!TextUtils.isEmpty(telephone)) {
                    Uri uri = Uri.parse("tel:" + telephone);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("电话号码为空");
                }
                break;
            case R.id.iv_share:

                ShareUtils shareUtils = new ShareUtils(this);
                // The share link is a city-specific base built from the stored CITY_Key entity's
                // platform id, with the venue id appended.
                String venueUrl = String.format("https://web.venue-share.example/venue/#/%s/venueListDetail/", PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId());
                String shareUrl = venueUrl + venuesId;
                // The share title is the venue name.
                String consultNumber = venuesDetailBean.getResponseObj().getVenue_name();
                String venue_desc_text = "";
                String icon = "";
                // The first venue photo, if any, becomes the share icon; otherwise an empty string
                // is passed.
                if (venuesDetailBean.getResponseObj().getSptVenuePicList() != null && venuesDetailBean.getResponseObj().getSptVenuePicList().size() > 0) {
                    icon = venuesDetailBean.getResponseObj().getSptVenuePicList().get(0).getPic_path();
                }
                if (TextUtils.isEmpty(venuesDetailBean.getResponseObj().getVenue_desc_text())) {
                    venue_desc_text = "更多低收费免收费运动福利，尽在跃动圈！";
                } else {
                    // Texts over 30 characters are cut to 30 plus "...", so a 45-character text
                    // becomes 33 characters. An empty or null text uses a fixed promotional line.
                    if (venuesDetailBean.getResponseObj().getVenue_desc_text().length() > 30) {
                        venue_desc_text = venuesDetailBean.getResponseObj().getVenue_desc_text().substring(0, 30) + "...";
                    } else {
                        venue_desc_text = venuesDetailBean.getResponseObj().getVenue_desc_text();
                    }
                }
                shareUtils.beginShare(shareUrl, consultNumber, venue_desc_text, false, icon, true);
                break;
            case R.id.iv_save:

                // Toggles collection: collected venues get a cancel request and others a collect
                // request, both with the stored token. The flag and icon change only when the
                // result callback reports success.
                if (!toLoginActivity()) {
                    if (IsShoucang) {
                        mPresenter.cancelShoucang(venuesId, PreUtils.getString("TOKEN", ""));
                    } else {
                        mPresenter.shoucang(venuesId, PreUtils.getString("TOKEN", ""));
                    }
                }

                break;
            case R.id.ll_address:
                // The stored coordinates come from an earlier AMap fix. If either is missing, both
                // location permissions are requested and a fix is taken first, and on success that
                // fix opens navigation itself.
                String longtitude = PreUtils.getString("LONGITUDE_ID", "");
                String latitude = PreUtils.getString("LATIYUDE_ID", "");
                if (TextUtils.isEmpty(longtitude) || TextUtils.isEmpty(latitude)) {

                    requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            //定位当前地址（经纬度）
                            getGaodeLocation();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission, List<String> grantedPermissiongs) {
                            // The settings prompt is shown only when the denied callback also
                            // reports at least one granted permission, and only if the prompt is
                            // not already open.
                            if (grantedPermissiongs != null && grantedPermissiongs.size() > 0) {
                                if (ep_location_setting != null && !ep_location_setting.isShowing()) {
                                    ep_location_setting.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                                }
                            }
                        }
                    });

                } else {
                    goToNav();
                }
                break;
            case R.id.ll_expand_enter_ticket: //券票展开收起
                // Only the "expand" and "shrink" tag values do anything here. The control is
                // visible only after onGetGroupBuyCouponSuccess has set one of them.
                if ("expand".equals(ll_expand_enter_ticket.getTag())) {  //收起
                    enterTicketsAdapter.setNewData(group);
                    ll_expand_enter_ticket.setTag("shrink"); //设置收起状态
                    tv_enter_ticket_status.setText("展开");
                    iv_enter_ticket_status.setImageResource(R.drawable.ic_coupon_expand);
                } else if ("shrink".equals(ll_expand_enter_ticket.getTag())) {   //展开
                    enterTicketsAdapter.setNewData(groupReal);
                    ll_expand_enter_ticket.setTag("expand"); //设置展开状态
                    tv_enter_ticket_status.setText("收起");
                    iv_enter_ticket_status.setImageResource(R.drawable.ic_coupon_shrink);
                }
                break;
        }
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    /**
     * Builds an AMap mobile navigation URL from the stored start coordinates and the venue's own
     * longitude and latitude, with car as the travel mode, and opens it in the in-app web
     * activity. It needs venuesDetailBean to be loaded.
     */
    private void goToNav() {
        String address1 = (PreUtils.getString("LONGITUDE_ID", "") + "," + PreUtils.getString("LATIYUDE_ID", "") + "&dest=" +
                venuesDetailBean.getResponseObj().getLongitude() + "," + venuesDetailBean.getResponseObj().getLatitude()
                + "&naviBy=car&key=YOUR_AMAP_KEY");
        Intent intent = new Intent().setClass(this, WebViewWithTitleActivity.class);
        intent.putExtra("title_txt", "路线导航");
        intent.putExtra("url", "http://m.amap.com/navi/?start=" + address1);
        startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetLoginEvent(LoginResultEvent myEvent) {
        // Sticky, so a login finished before this screen registered still reloads it. The sticky
        // copy is removed so that later registrations do not receive it again.
        if (myEvent != null) {
            LoginResultEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginResultEvent.class);
            if (stickyEvent != null) {
                // 获取了值之后可以取消这个Sticky事件
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
            page = 1;
            initData();
        }
    }

    /**
     * 满减券
     *
     * @param mj
     */
    private void addManJianLabel(String mj) {
        // Adds one single-line, red-text, 24 dp high pill to the threshold-discount row, with 8 dp
        // side padding and a 6 dp end margin.
        TextView tv_mj = new TextView(this);
        tv_mj.setText(mj);
        tv_mj.setTextSize(12);
        tv_mj.setSingleLine();
        tv_mj.setGravity(Gravity.CENTER);
        tv_mj.setPadding(CalculateTool.dip2Px(this, 8), 0, CalculateTool.dip2Px(this, 8), 0);
        tv_mj.setBackgroundResource(R.drawable.shape_solid_red_radius_3);
        tv_mj.setTextColor(Color.parseColor("#FB2C39"));
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, CalculateTool.dip2Px(this, 24));
        params.setMarginEnd(CalculateTool.dip2Px(this, 6));
        flCouponLabelMj.addView(tv_mj, params);
    }

    /**
     * 现金券 和 免费券
     *
     * @param text
     * @param type 0：免费券；1：现金券
     */
    private void addMianFeiLabel(String text, int type) {
        // Builds a two-part label: a white text piece on the left and an empty piece on the right.
        // Their backgrounds depend on type, 0 for free and any other value for cash. Both are
        // added as one 24 dp high item to flCouponLabel with a 6 dp end margin.
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_mj = new TextView(this);
        tv_mj.setText(text);
        tv_mj.setTextSize(12);
        tv_mj.setSingleLine();
        tv_mj.setGravity(Gravity.CENTER);
        tv_mj.setPadding(CalculateTool.dip2Px(this, 8), 0, CalculateTool.dip2Px(this, 8), 0);
        tv_mj.setBackgroundResource(type == 0 ? R.drawable.img_mianfeiquan_left : R.drawable.img_xianjinquan_left);

        tv_mj.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parent.addView(tv_mj, params);

        TextView lingQu = new TextView(this);
        lingQu.setBackgroundResource(type == 0 ? R.drawable.img_mianfeiquan_right : R.drawable.img_xianjinquan_right);
        parent.addView(lingQu, params);

        FlexboxLayout.LayoutParams params1 = new FlexboxLayout.LayoutParams(-2, CalculateTool.dip2Px(this, 24));
        params1.setMarginEnd(CalculateTool.dip2Px(this, 6));
        flCouponLabel.addView(parent, params1);
    }
}
