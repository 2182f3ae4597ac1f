/*
 * Shows sports venues on an AMap map inside a fragment. On each resume the map is cleared and
 * MapPresenter is asked for sport types; that callback prepends an all-types entry and requests
 * the venue list, whose result becomes clustered markers through a ClusterOverlay that uses this
 * fragment as renderer and click listener. Tapping a type chip refetches venues for that type, and
 * tapping a single-venue cluster enlarges and bounces its marker and requests the detail shown in
 * the bottom card. A continuous location client keeps current updated and the detail callback sets
 * target; both feed the list screen, the detail request and the navigation popup, while oldMarker
 * tracks the highlighted marker across every click path.
 */
package com.fendaria.sport.ui.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NaviPara;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.cluster.Cluster;
import com.fendaria.sport.cluster.ClusterClickListener;
import com.fendaria.sport.cluster.ClusterItem;
import com.fendaria.sport.cluster.ClusterOverlay;
import com.fendaria.sport.cluster.ClusterRender;
import com.fendaria.sport.cluster.RegionItem;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.entity.MarketInfo;
import com.fendaria.sport.model.response.MapVenuesDetail;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.VenuesListActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterActivity;
import com.fendaria.sport.ui.activity.map.MapVenueSearchActivity;
import com.fendaria.sport.ui.activity.marathon.PersonalRunMainActivity;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.ui.adapter.MapVenuesTypeAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.presenter.MapPresenter;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMapView;
import com.fendaria.sport.widget.LocationSettingDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves two marker paths: the AMap marker-click and info-window callbacks registered in initMap,
 * and the ClusterRender/ClusterClickListener callbacks that ClusterOverlay calls. The IMapView
 * methods are where MapPresenter delivers its results, and each success or error callback is
 * responsible for dismissing the loading popup that was shown before its request.
 */
public class MapFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, IMapView, ClusterRender, ClusterClickListener {
    private MapView mv_venues;
    private RecyclerView rvVenuesTypeLayout;
    private ImageView menuTap;
    /**
     * Backing list passed to the adapter when it is built. onGetVenuesTypeSuccess later swaps in
     * the server list through setNewData, so after the first load, index 0 of the adapter data is
     * the prepended all-types entry.
     */
    private List<VenuesTypeBean.CategorydataBean.ResponseObjBean> data = new ArrayList<>();
    private MapVenuesTypeAdapter mapVenuesTypeAdapter;
    private AMap aMap = null;
    private MapPresenter mapPresenter;
    /**
     * Created and started in initLocation and released in onDestroyView. Fixes arrive in
     * onLocationChanged.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private RelativeLayout rv_shrink_expand_location;
    private FrameLayout ll_root;
    private List<VenuesShaixuanBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private View v_marker;
    private LinearLayout ll_search;
    private ImageView iv_location;
    private LocationSettingDialog locationSettingDialog;
    public PermissionListener mPermissionListener;
    private View v_location_setting;
    private TextView tv_cancel;
    private TextView tv_go_setting;
    private EasyPopup ep_location_setting;
    private ImageView ivCloseBottomNav;
    private RatioImageView iv_coupon_center;
    private ImageView iv_mian;
    private ImageView iv_piao;
    private ImageView iv_book;
    private ImageView iv_hui;
    private RatioImageView iv_venue_book;
    private RatioImageView iv_coupon_cenue;
    private ImageView iv_phone;
    private TextView tv_marker_title;
    private ImageView iv_marker;
    private TextView tv_venue_name;
    private TextView tv_distances;
    private TextView tv_address;
    private TextView tv_open_times;
    private SlidingUpPanelLayout slidingUpPanelLayout;
    private MapVenuesDetail mapVenuesDetail;
    /**
     * Destination for the navigation popup. onGetVenuesDetailSuccess sets it from the detail's
     * coordinate strings, and it is null when either string is empty, which each navigation option
     * checks before building a route.
     */
    private LatLng target;
    /**
     * Latest successful location fix. It stays null until the first fix with error code 0, and the
     * list button and the single-venue cluster click check for null and show a toast instead of
     * proceeding.
     */
    private LatLng current;
    private EasyPopup ep_way_to_nav;
    private View v_way_to_nav;
    private LinearLayout buttonNavigation;
    private FrameLayout fl_bottom_nav;
    /**
     * Only one overlay is kept: addMarkers destroys the previous instance before building a new
     * one, and onDestroyView destroys it and clears the field.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * Cluster radius in dp. It is converted with UIUtils.dip2Px only when the overlay is
     * constructed, so changing it affects the next addMarkers call.
     */
    private int clusterRadius = 100;
    private ImageView iv_venues_list;
    private View v_loading;
    private EasyPopup ep_loading;
    private AnimationDrawable ad_loading;
    /**
     * Marker currently shown with the enlarged icon. Map clicks, the close button and cluster
     * clicks read its Cluster object to redraw it with the small icon before the highlight moves
     * or is cleared.
     */
    private Marker oldMarker;
    private FrameLayout.LayoutParams lp_venues_list;
    /**
     * Reused holder for the location button's layout params. Every path that moves the button
     * re-reads the params from the view first, then changes only the bottom margin: 60 dp when the
     * panel is collapsed, 190 dp when the card shows or the map is tapped, and 310 dp when the
     * panel is expanded.
     */
    private FrameLayout.LayoutParams lp_location;
    /**
     * Cache of cluster background drawables keyed 1 to 4 by size bucket, filled lazily by
     * getDrawAble(int) so each bucket's bitmap is built at most once per fragment instance.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    private ImageView iv_start_personal_run;
    /**
     * Sport type filter used for fetches and passed to the list screen. An empty string selects
     * every type; it is reset to empty whenever the type list reloads.
     */
    private String sport_type_id = "";
    private AMap.InfoWindowAdapter infoWindowAdapter;
    private RxPermissions rxPermissions;
    private int page = 1;

    /**
     * Layout inflated by the base fragment; initView looks up its views by id.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AMap's MapView needs the host's lifecycle forwarded to it. This call, together with
        // onResume, onPause, onSaveInstanceState and onDestroyView, keeps the map in step with the
        // fragment, and mv_venues must already be assigned by initView when it runs.
        mv_venues.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Makes the status bar translucent and then switches its icons to the light-mode style, so
        // the map can draw beneath it.
        QMUIStatusBarHelper.translucent(getActivity());// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // Created here so that it is bound to this fragment.
        rxPermissions = new RxPermissions(this);
        initView();
        initLocation();
    }


    @Override
    public void initListener() {
        super.initListener();
        // onResume and the type-click handler call into mapPresenter, so it has to exist before
        // they run. The adapter is built over the shared data list.
        mapPresenter = new MapPresenter(this);
        mapVenuesTypeAdapter = new MapVenuesTypeAdapter(data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVenuesTypeLayout.setLayoutManager(linearLayoutManager);
        rvVenuesTypeLayout.setAdapter(mapVenuesTypeAdapter);

        // Tapping a type chip closes the venue card, stores the tapped chip's id as the filter,
        // marks only that chip as selected, wipes the map and shows the loader before fetching
        // venues for the new filter.
        mapVenuesTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            fl_bottom_nav.setVisibility(View.GONE);
            sport_type_id = mapVenuesTypeAdapter.getData().get(position).getSport_type_id();

            // Clears every selection flag first, so exactly one chip ends up selected after the
            // next line. notifyDataSetChanged then redraws all of them.
            for (int i = 0; i < mapVenuesTypeAdapter.getData().size(); i++) {
                mapVenuesTypeAdapter.getData().get(i).setSelected(false);
            }
            mapVenuesTypeAdapter.getData().get(position).setSelected(true);
            mapVenuesTypeAdapter.notifyDataSetChanged();

            // Removes the old markers before the new result arrives. The location style is applied
            // again straight after, the same clear-then-style pairing that onResume uses.
            aMap.clear();
            setupLocationStyle();
            ep_loading.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
            ad_loading.start();
            // Position 0 is the all-types entry that onGetVenuesTypeSuccess inserts with an empty
            // id, so it uses the full-list request; any other position filters by sport type id.
            // When there is no network, the loader that was just shown is dismissed again and a
            // toast is shown.
            if (position == 0) {
                if (CommonUtils.netIsConnected(getActivity())) {
                    mapPresenter.getVenuesList(sport_type_id); //获取全部列表
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                    if (ep_loading != null && ep_loading.isShowing())
                        ep_loading.dismiss();
                }
            } else {
                if (CommonUtils.netIsConnected(getActivity())) {
                    mapPresenter.getSptScopeVenueListBySportTypeId(sport_type_id); //获取对应运动类型场馆信息
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                    if (ep_loading != null && ep_loading.isShowing())
                        ep_loading.dismiss();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        mv_venues.onResume();
        // Each resume starts from an empty map and reloads the types. The type callback then
        // triggers the venue fetch, so markers are rebuilt on every return to this screen.
        aMap.clear();
        setupLocationStyle();
        if (CommonUtils.netIsConnected(getActivity())) {
            mapPresenter.getVenuesType(); //获取运动类型
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试!");
        }
    }

    /**
     * Left empty; data loading is driven from onResume and the presenter callbacks.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Asks for a fix every 2000 ms in high-accuracy mode with this fragment as listener. The
     * client runs until onDestroyView, and every successful fix overwrites current.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    private void initView() {
        // Looks up views, wires click listeners, then builds the map, the sliding panel, the
        // loader and the location dialog. initMap must come after mv_venues is found, and
        // lp_venues_list and lp_location read the layout params of views that were looked up
        // earlier.
        mv_venues = getRootView().findViewById(R.id.mv_venues);
        rvVenuesTypeLayout = getRootView().findViewById(R.id.rv_venues_type);
        rv_shrink_expand_location = getRootView().findViewById(R.id.rv_shrink_expand_location);
        ll_root = getRootView().findViewById(R.id.ll_root);

        iv_mian = getRootView().findViewById(R.id.iv_mian);
        iv_piao = getRootView().findViewById(R.id.iv_piao);
        iv_book = getRootView().findViewById(R.id.iv_book);
        iv_hui = getRootView().findViewById(R.id.iv_hui);
        iv_location = getRootView().findViewById(R.id.iv_location);

        ll_search = getRootView().findViewById(R.id.ll_search);
        menuTap = getRootView().findViewById(R.id.menu_tap);
        iv_coupon_center = getRootView().findViewById(R.id.iv_coupon_center);
        iv_venue_book = getRootView().findViewById(R.id.iv_venue_book);
        iv_coupon_cenue = getRootView().findViewById(R.id.iv_coupon_cenue);
        iv_coupon_center.setOnClickListener(this);
        iv_venue_book.setOnClickListener(this);
        iv_coupon_cenue.setOnClickListener(this);

        ll_search.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        ivCloseBottomNav = getRootView().findViewById(R.id.iv_close_bottom_nav);
        ivCloseBottomNav.setOnClickListener(this);
        // Looks up the venue card views before initMap, whose map-click handler hides
        // fl_bottom_nav.
        initVenuesDetail();

        initMap();
        initSlidingUpPanelLayout();
        getRootView().findViewById(R.id.ll_shrink_expand).setOnClickListener(this);
        iv_venues_list = getRootView().findViewById(R.id.iv_venues_list);
        iv_venues_list.setOnClickListener(this);
        lp_venues_list = (FrameLayout.LayoutParams) iv_venues_list.getLayoutParams();
        lp_location = (FrameLayout.LayoutParams) iv_location.getLayoutParams();

        initLoading();
        initLocationSettingDialog();

        ((BaseActivity) getActivity()).requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onDenied(List<String> deniedList, List<String> neverAskList) {
                // When location permission is denied the camera moves to a fixed coordinate at
                // zoom 15, the same start view that initMap sets. Granting permission needs no
                // extra step here because the location client is already running.
                LatLng latLngs = new LatLng(36.646587, 117.005835);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs, 15));
            }

            @Override
            public void onGranted() {

            }
        });

        iv_start_personal_run = (ImageView) getRootView().findViewById(R.id.iv_start_personal_run);
        iv_start_personal_run.setOnClickListener(this);
    }

    private void initLoading() {
        if (v_loading == null)
            v_loading = LayoutInflater.from(getContext()).inflate(R.layout.dialog_map_loading, null);
        // Keeps the frame animation of the loader image so that callers can start it together with
        // showing the popup.
        ad_loading = (AnimationDrawable) ((ImageView) v_loading.findViewById(R.id.iv_loading)).getDrawable();

        // The popup is built once and reused. It does not take focus or close on outside taps, so
        // only code dismisses it.
        if (ep_loading == null)
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        // Dismissing the loader stops its animation. Callers therefore only pair showAtLocation
        // with ad_loading.start(), and every dismiss path stops it.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    private void initLocationSettingDialog() {

        // The dialog view and its listeners are set up only the first time, so repeated calls do
        // not inflate again.
        if (v_location_setting == null) {
            v_location_setting = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_setting, null);
            tv_cancel = v_location_setting.findViewById(R.id.tv_cancel);
            tv_go_setting = v_location_setting.findViewById(R.id.tv_go_setting);
            tv_go_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this app's details page in system settings.
                    CommonUtils.launchAppDetailsSettings();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the dialog and then finishes the host activity.
                    if (ep_location_setting != null && ep_location_setting.isShowing()) {
                        ep_location_setting.dismiss();
                    }
                    getActivity().finish();
                }
            });
        }

        // A dimmed, non-dismissable popup that uses the input-method animation, built once.
        if (ep_location_setting == null) {
            ep_location_setting = EasyPopup.create()
                    .setContentView(v_location_setting,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setDimValue(0.5f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }

    }

    /**
     * 导航选项
     */
    private void showWayToNav() {

        // The view and popup are created lazily on the first use, but the four row listeners below
        // are set again on every call, which simply replaces the previous ones.
        if (v_way_to_nav == null) {
            v_way_to_nav = LayoutInflater.from(getContext()).inflate(R.layout.dialog_way_to_nav, null);
        }

        if (ep_way_to_nav == null) {
            ep_way_to_nav = EasyPopup.create()
                    .setContentView(v_way_to_nav,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .apply();
        }

        v_way_to_nav.findViewById(R.id.tv_tencent_way_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tv_tencent_way_nav row first checks by package name whether that app is
                // installed. If it is not, it opens that app's download page in a browser instead
                // of routing.
                if (CommonUtils.checkApkExist(getContext(), "com.tencent.map")) {
                    if (target != null) {
                        Intent intent = new Intent();
                        // Builds a driving route URI from current to target with coordinates
                        // written latitude,longitude; for example, a target of (36.65, 117.00) is
                        // written as tocoord=36.65,117.0.
                        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord="
                                + current.latitude + "," + current.longitude + "&to=&tocoord="
                                + target.latitude + "," + target.longitude
                                + "&referer=YOUR_TENCENT_MAP_KEY"));
                        startActivity(intent);
                    } else {
                        UIUtils.showToast("当前场馆没有地址信息！");
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("https://pr.map.qq.com/j/tmap/download?key=YOUR_TENCENT_MAP_KEY"));
                    startActivity(intent);
                }
            }
        });
        // The tv_baidu_way_nav row follows the same installed, has-target, fallback-to-download
        // pattern as the row above.
        v_way_to_nav.findViewById(R.id.tv_baidu_way_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.checkApkExist(getContext(), "com.baidu.BaiduMap")) {
                    if (target != null) {
                        // Both endpoints go through CommonUtils.gaoDeToBaidu, which takes
                        // longitude first. Each result pair is written element 1 then element 0,
                        // and the URI declares coord_type=bd09ll.
                        double[] dstlatlng = CommonUtils.gaoDeToBaidu(current.longitude, current.latitude);
                        double[] dstlatlng2 = CommonUtils.gaoDeToBaidu(target.longitude, target.latitude);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/direction?region=&origin="
                                + dstlatlng[1] + "," + dstlatlng[0] + "&destination="
                                + dstlatlng2[1] + "," + dstlatlng2[0]
                                + "&coord_type=bd09ll&mode=driving&src=com.fendaria.sport"));
                        startActivity(intent);

                    } else {
                        UIUtils.showToast("当前场馆没有地址信息！");
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("https://mr.baidu.com/ipdadz1?f=cp&u=9284f31ff9e61dc1"));
                    startActivity(intent);
                }
            }
        });
        // The tv_gd_way_nav row goes through the AMap SDK helper instead of a URI. It stops early
        // with a toast when the venue has no coordinates.
        v_way_to_nav.findViewById(R.id.tv_gd_way_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target == null) {
                    UIUtils.showToast("当前场馆没有地址信息！");
                    return;
                }
                NaviPara naviPara = new NaviPara();
                naviPara.setTargetPoint(new LatLng(target.latitude, target.longitude));
                naviPara.setNaviStyle(4);
                try {
                    // openAMapNavi throws AMapException when it cannot open the navigation app,
                    // and the catch then opens the app download page.
                    AMapUtils.openAMapNavi(naviPara, MyApp.getContext());
                } catch (AMapException e) {
                    //如果没安装会进入异常，调起下载页面
                    AMapUtils.getLatestAMapApp(getContext());
                }
            }
        });

        v_way_to_nav.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; the target and the other rows stay as they are for the
                // next opening.
                if (ep_way_to_nav.isShowing())
                    ep_way_to_nav.dismiss();
            }
        });
        // Anchored to the bottom of the root and shifted 8 dp by the negative y offset.
        ep_way_to_nav.showAtLocation(ll_root, Gravity.BOTTOM, 0, -UIUtils.dip2Px(8));

    }

    private void initVenuesDetail() {
        // Caches the bottom venue card views. Tapping the card opens the venue detail, tapping the
        // phone icon dials, and the navigation button opens showWayToNav.
        fl_bottom_nav = getRootView().findViewById(R.id.fl_bottom_nav);
        buttonNavigation = getRootView().findViewById(R.id.button_navigation);
        iv_phone = getRootView().findViewById(R.id.iv_phone);
        tv_venue_name = getRootView().findViewById(R.id.tv_venue_name);
        tv_distances = getRootView().findViewById(R.id.tv_distances);
        tv_address = getRootView().findViewById(R.id.tv_address);
        tv_open_times = getRootView().findViewById(R.id.tv_open_times);


        buttonNavigation.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        fl_bottom_nav.setOnClickListener(this);
    }

    private void initSlidingUpPanelLayout() {
        slidingUpPanelLayout = getRootView().findViewById(R.id.sliding_up_panel);

        // The panel starts expanded, so the type list is visible when the screen opens.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                //折叠状态
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    // Collapsed: the location button drops to 60 dp above the bottom, the toggle
                    // icon changes, and the type list becomes INVISIBLE, which hides it but keeps
                    // its layout space.
                    lp_location = (FrameLayout.LayoutParams) iv_location.getLayoutParams();
                    lp_location.setMargins(lp_location.leftMargin, lp_location.topMargin, lp_location.rightMargin, UIUtils.dip2Px(60));
                    iv_location.setLayoutParams(lp_location);
                    menuTap.setImageResource(R.mipmap.img_shouqi);
                    rvVenuesTypeLayout.setVisibility(View.INVISIBLE);

                }
                // Expanded: the location button rises to 310 dp so it clears the panel, and the
                // type list is shown again.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    lp_location = (FrameLayout.LayoutParams) iv_location.getLayoutParams();
                    lp_location.setMargins(lp_location.leftMargin, lp_location.topMargin, lp_location.rightMargin, UIUtils.dip2Px(310));
                    iv_location.setLayoutParams(lp_location);
                    menuTap.setImageResource(R.mipmap.img_zhankai);
                    rvVenuesTypeLayout.setVisibility(View.VISIBLE);
                }
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {

                }
            }
        });
    }

    /**
     * Fills the bottom card from the detail response. Each badge is hidden for "0" and shown for
     * "1"; any other value, including null, leaves the badge's visibility as it already was.
     */
    private void setVenuesDatail(MapVenuesDetail mapVenuesDetail) {

        //设置场馆信息

        tv_venue_name.setText(mapVenuesDetail.getResponseObj().getVenue_name());
        tv_distances.setText(mapVenuesDetail.getResponseObj().getDistances());
        tv_address.setText(mapVenuesDetail.getResponseObj().getAddress());
        tv_open_times.setText(mapVenuesDetail.getResponseObj().getOpen_times());
        // The phone icon is shown only when a consult number is present; the iv_phone click
        // handler checks the same condition.
        if (!TextUtils.isEmpty(mapVenuesDetail.getResponseObj().getConsult_number())) {
            iv_phone.setVisibility(View.VISIBLE);
        } else {
            iv_phone.setVisibility(View.GONE);
        }

        // While the card is visible, the location button sits 190 dp above the bottom.
        lp_location = (FrameLayout.LayoutParams) iv_location.getLayoutParams();
        lp_location.setMargins(lp_location.leftMargin, lp_location.topMargin, lp_location.rightMargin, UIUtils.dip2Px(190));
        iv_location.setLayoutParams(lp_location);

        if ("0".equals(mapVenuesDetail.getResponseObj().getFree_conpon())) {
            iv_mian.setVisibility(View.GONE);
        } else if ("1".equals(mapVenuesDetail.getResponseObj().getFree_conpon())) {
            iv_mian.setVisibility(View.VISIBLE);
        }

        if ("0".equals(mapVenuesDetail.getResponseObj().getTicket())) {
            iv_piao.setVisibility(View.GONE);
        } else if ("1".equals(mapVenuesDetail.getResponseObj().getTicket())) {
            iv_piao.setVisibility(View.VISIBLE);
        }

        if ("0".equals(mapVenuesDetail.getResponseObj().getField_reserve())) {
            iv_book.setVisibility(View.GONE);
        } else if ("1".equals(mapVenuesDetail.getResponseObj().getField_reserve())) {
            iv_book.setVisibility(View.VISIBLE);
        }

        if ("0".equals(mapVenuesDetail.getResponseObj().getIs_vip())) {
            iv_hui.setVisibility(View.GONE);
        } else if ("1".equals(mapVenuesDetail.getResponseObj().getIs_vip())) {
            iv_hui.setVisibility(View.VISIBLE);
        }
    }

    private void initMap() {
        // The map object is fetched only once. Later calls skip the initial location style and
        // camera move, but the custom style and listeners below are applied every time.
        if (aMap == null) {
            aMap = mv_venues.getMap();
            setupLocationStyle();

            // Opening view: a fixed coordinate at zoom 15, used until the user moves the map.
            LatLng latLngs = new LatLng(36.646587, 117.005835);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs, 15));

        }

        //给aMap设置自定义样式文件
        byte[] styleData = null;
        byte[] styleExtraData = null;
        InputStream styleStream = null;
        InputStream extraStream = null;
        try {
            // Each asset is read into an array sized by available(). If opening either asset
            // throws, the remaining arrays stay null and are still passed to setCustomMapStyle
            // below.
            styleStream = getActivity().getAssets().open("style.data");
            styleData = new byte[styleStream.available()];
            styleStream.read(styleData);

            extraStream = getActivity().getAssets().open("style_extra.data");
            styleExtraData = new byte[extraStream.available()];
            extraStream.read(styleExtraData);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally so that a failure while reading the second asset
            // still releases the first.
            try {
                if (styleStream != null) {
                    styleStream.close();
                }
                if (extraStream != null) {
                    extraStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                //设置样式生效
                .setEnable(true)
                //设置自定义样式数据
                .setStyleData(styleData)
                //设置自定义样式扩展数据
                .setStyleExtraData(styleExtraData)
        );

        // Registers this fragment for marker clicks and info windows; the info-window click
        // handler does nothing.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap first restores the highlighted marker to its small icon, reading sport
                // type, VIP flag and name from its Cluster object. oldMarker is not cleared here,
                // so a later restore redraws the same marker again.
                if (oldMarker != null) {
                    int sport_type_id = ((Cluster) oldMarker.getObject()).getSportTypeId();
                    int is_vip = ((Cluster) oldMarker.getObject()).getIs_vip();
                    String venues_name = ((Cluster) oldMarker.getObject()).getVenues_name();
                    oldMarker.setIcon(getDrawAble(is_vip, sport_type_id, venues_name));
                }

                // Collapsed and hidden both go to expanded; any other state, for example expanded,
                // goes to collapsed.
                if (slidingUpPanelLayout != null) {
                    if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                // The tap also closes the venue card and resets the margins of the side controls
                // to the values used when no card is shown.
                fl_bottom_nav.setVisibility(View.GONE);

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_shrink_expand_location.getLayoutParams();
                linearParams.setMargins(UIUtils.dip2Px(20), UIUtils.dip2Px(7), 0, UIUtils.dip2Px(76));
                rv_shrink_expand_location.setLayoutParams(linearParams);

                lp_location = (FrameLayout.LayoutParams) iv_location.getLayoutParams();
                lp_location.setMargins(lp_location.leftMargin, lp_location.topMargin, lp_location.rightMargin, UIUtils.dip2Px(190));
                iv_location.setLayoutParams(lp_location);

            }
        });

        // Zooms to level 15 and turns off the zoom buttons and the rotate and tilt gestures, so
        // the map stays flat and north-up.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // 隐藏地图的缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //控制地图 旋转 倾斜手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);//控制地图旋转手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);//控制地图倾斜手势
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map view and the location client, then the cluster overlay. The field is
        // nulled so that a later addMarkers does not destroy it a second time.
        mv_venues.onDestroy();
        mlocationClient.onDestroy();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        mClusterOverlay = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mv_venues.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_venues.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view registered with this fragment, dispatching on the view id.
        switch (v.getId()) {
            case R.id.iv_start_personal_run://开始跑步
                // Opens the run screen only when toLoginActivity returns false.
                if (!toLoginActivity()) {
                    startActivity(new Intent(getActivity(), PersonalRunMainActivity.class));
                }
                break;
            // Collapses the panel and closes the card, then opens the venue list for the current
            // filter and position. Without a location fix it only shows a toast.
            case R.id.iv_venues_list:
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                fl_bottom_nav.setVisibility(View.GONE);
                if (current != null) {
                    Intent intent = new Intent().setClass(getContext(), VenuesListActivity.class);
                    intent.putExtra("sport_type_id", sport_type_id);

                    intent.putExtra("latitude", current.latitude);
                    intent.putExtra("longitude", current.longitude);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("获取定位失败！");
                }
                break;
            // Closes the card, collapses the panel and redraws the highlighted marker with its
            // small icon.
            case R.id.iv_close_bottom_nav:
                fl_bottom_nav.setVisibility(View.GONE);
                if (slidingUpPanelLayout != null)
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                int sport_type_id = ((Cluster) oldMarker.getObject()).getSportTypeId();
                int is_vip = ((Cluster) oldMarker.getObject()).getIs_vip();
                String venues_name = ((Cluster) oldMarker.getObject()).getVenues_name();
                oldMarker.setIcon(getDrawAble(is_vip, sport_type_id, venues_name));
                break;
            // Opens the navigation choices for the venue shown in the card.
            case R.id.button_navigation:
                showWayToNav();
                break;
            case R.id.iv_coupon_center:
                Intent intent = new Intent(getContext(), CouponCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_venue_book:
                Intent intent2 = new Intent(getContext(), VenuesFilterActivity.class);
                // Both buttons open the same filter screen and differ only in the venuesType
                // extra: "0" for iv_venue_book and "1" for iv_coupon_cenue.
                intent2.putExtra("venuesType", "0");
                startActivity(intent2);
                break;
            case R.id.iv_coupon_cenue:
                Intent intent3 = new Intent(getContext(), VenuesFilterActivity.class);
                intent3.putExtra("venuesType", "1");
                startActivity(intent3);
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only prefills the dialer with the number; the user still places the
                // call. The number comes from the last detail response stored by
                // onGetVenuesDetailSuccess.
                if (!TextUtils.isEmpty(mapVenuesDetail.getResponseObj().getConsult_number())) {
                    // 用intent启动拨打电话
                    Uri uri = Uri.parse("tel:" + mapVenuesDetail.getResponseObj().getConsult_number());
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent1);
                } else {
                    UIUtils.showToast("电话号码为空");
                }
                break;
            // Opens the full venue page for the venue shown in the card, using the id from the
            // last detail response.
            case R.id.fl_bottom_nav:
                if (mapVenuesDetail.getResponseObj() != null) {
                    Intent intent4 = new Intent(getContext(), VenuesDetailActivity.class);
                    intent4.putExtra("venuesId", mapVenuesDetail.getResponseObj().getVenue_id());
                    startActivity(intent4);
                }
                break;
            // Re-applies the location style and zooms to 15; the location type set in
            // setupLocationStyle is what brings the view back to the user.
            case R.id.iv_location:   //定位
                setupLocationStyle();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                break;
            // Collapses the panel, closes the card and flips the type list between VISIBLE and
            // INVISIBLE. A GONE list is left unchanged.
            case R.id.ll_shrink_expand:   //展开隐藏
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                fl_bottom_nav.setVisibility(View.GONE);

                if (rvVenuesTypeLayout.getVisibility() == View.VISIBLE) {
                    rvVenuesTypeLayout.setVisibility(View.INVISIBLE);
                } else if (rvVenuesTypeLayout.getVisibility() == View.INVISIBLE) {
                    rvVenuesTypeLayout.setVisibility(View.VISIBLE);
                }

                break;
            // Toggles the panel between collapsed and expanded and closes the card.
            case R.id.ll_root:
                if (slidingUpPanelLayout != null) {
                    if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                fl_bottom_nav.setVisibility(View.GONE);
                break;
            case R.id.ll_search:
                Intent i = new Intent(mActivity, MapVenueSearchActivity.class);
                // Starts the search screen with FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    private void setupLocationStyle() {

        // Uses a custom icon with transparent accuracy circle and stroke, so only the icon marks
        // the user.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(5f);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // With LOCATION_TYPE_LOCATE the map centres on the user's position when the location layer
        // receives it. setMyLocationEnabled turns the layer on after the style is set.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 update current; failed fixes keep the last good position.
        // The locals read here are not used after this block.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位类型
                int locationType = aMapLocation.getLocationType();
                //纬度
                double latitude = aMapLocation.getLatitude();
                //经度
                double longitude = aMapLocation.getLongitude();
                //定位精度
                float accuracy = aMapLocation.getAccuracy();

                current = null;
                current = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());//当前位置
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Restores the previously highlighted marker to its small icon. VIP markers use the hui
        // icon whatever their sport type, and unknown type ids fall through to ico_qita; ids 126,
        // 130, 132 and 134 share ico_yujia.
        if (oldMarker != null) {
            if (((MarketInfo) oldMarker.getObject()).getIs_vip() == 1) {
                oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hui_normal));//设置显示Icon
            } else {

                switch (((MarketInfo) oldMarker.getObject()).getSport_type_id()) {
                    case 1:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_lanqiu));//设置显示Icon
                        break;
                    case 2:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_zuqiu));//设置显示Icon
                        break;
                    case 3:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_pingpang));//设置显示Icon
                        break;
                    case 4:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_paiqiu));//设置显示Icon
                        break;
                    case 5:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yumaoqiu));//设置显示Icon
                        break;
                    case 6:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_youyong));//设置显示Icon
                        break;
                    case 7:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jiasnhen));//设置显示Icon
                        break;
                    case 8:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jianqiu));//设置显示Icon
                        break;
                    case 9:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_wangqiu));//设置显示Icon
                        break;
                    case 10:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_menqiu));//设置显示Icon
                        break;
                    case 11:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_huwaiyundong));//设置显示Icon
                        break;
                    case 112:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_kechengtiyan));//设置显示Icon
                        break;
                    case 113:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_taiqiu));//设置显示Icon
                        break;
                    case 114:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_shineijianshen));//设置显示Icon
                        break;
                    case 115:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_baolingqiu));//设置显示Icon
                        break;
                    case 116:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_bengchuang));//设置显示Icon
                        break;
                    case 117:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jijian));//设置显示Icon
                        break;
                    case 118:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jiankangtijian));//设置显示Icon
                        break;
                    case 122:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jianshenlujing));//设置显示Icon
                        break;
                    case 124:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_shineishejian));//设置显示Icon
                        break;
                    case 126:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia));//设置显示Icon
                        break;
                    case 128:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_mashu));//设置显示Icon
                        break;
                    case 130:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia));//设置显示Icon
                        break;
                    case 132:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia));//设置显示Icon
                        break;
                    case 134:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia));//设置显示Icon
                        break;
                    case 106:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_taijiquan));//设置显示Icon
                        break;
                    default:
                        oldMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_qita));//设置显示Icon
                        break;
                }

            }
        }


        // The tapped marker gets the matching _big icon using the same type-to-icon mapping as
        // above. For example, a marker with VIP flag 0 and type 9 gets ico_wangqiu_big, and one
        // with type 999 gets ico_qita_big.
        if (((MarketInfo) marker.getObject()).getIs_vip() == 1) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.hui_click));//设置显示Icon
        } else {
            switch (((MarketInfo) marker.getObject()).getSport_type_id()) {
                case 1:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_lanqiu_big));//设置显示Icon
                    break;
                case 2:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_zuqiu_big));//设置显示Icon
                    break;
                case 3:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_pingpang_big));//设置显示Icon
                    break;
                case 4:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_paiqiu_big));//设置显示Icon
                    break;
                case 5:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yumaoqiu_big));//设置显示Icon
                    break;
                case 6:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_youyong_big));//设置显示Icon
                    break;
                case 7:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jianshen_big));//设置显示Icon
                    break;
                case 8:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jianqiu_big));//设置显示Icon
                    break;
                case 9:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_wangqiu_big));//设置显示Icon
                    break;
                case 10:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_menqiu_big));//设置显示Icon
                    break;
                case 11:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_huwaiyundong_big));//设置显示Icon
                    break;
                case 112:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_kechengtiyan_big));//设置显示Icon
                    break;
                case 113:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_taiqiu_big));//设置显示Icon
                    break;
                case 114:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_shineijianshen_big));//设置显示Icon
                    break;
                case 115:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_baolingqiu_big));//设置显示Icon
                    break;
                case 116:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_bengchuang_big));//设置显示Icon
                    break;
                case 117:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jijian_big));//设置显示Icon
                    break;
                case 118:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jiankangtijian_big));//设置显示Icon
                    break;
                case 122:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_jianshenlujing_big));//设置显示Icon
                    break;
                case 124:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_shineishejian_big));//设置显示Icon
                    break;
                case 126:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia_big));//设置显示Icon
                    break;
                case 128:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_mashu_big));//设置显示Icon
                    break;
                case 130:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia_big));//设置显示Icon
                    break;
                case 132:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia_big));//设置显示Icon
                    break;
                case 134:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_yujia_big));//设置显示Icon
                    break;
                case 106:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_taijiquan_big));//设置显示Icon
                    break;
                default:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ico_qita_big));//设置显示Icon
                    break;
            }

        }

        // Records the tapped marker as the new highlight so that the next click can shrink it,
        // then starts the bounce.
        oldMarker = marker;
        if (null != aMap) {
            jumpPoint(marker);
        }
        // Returning false leaves the map's default marker handling to run after this listener.
        return false;
    }

    /**
     * Animates a marker falling back onto its own position. The marker starts 100 screen pixels
     * above its real point and is moved every 16 ms along a BounceInterpolator curve for about
     * 1500 ms.
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();

        // 起跳点：标记在屏幕上向上偏移100个像素
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // The offset is in screen pixels, converted back to a LatLng through the current
        // projection, so the jump height on screen stays the same at any zoom level.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500; //跳动的时间
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the bounce curve at elapsed/duration. t = 0 places the marker at
                // startLatLng, 100 px up; t = 1 places it on its real position; t = 0.5 would put
                // it halfway, 50 px up.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposts itself for the next frame until the curve reaches 1.0, so the loop ends
                // on its own and the handler needs no cleanup.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a new view for each request, holding only the marker title.
        View infoWindow = LayoutInflater.from(getContext()).inflate(
                R.layout.map_venues_window_info, null);
        TextView tv_venues_title = (TextView) infoWindow.findViewById(R.id.tv_venues_title);
        tv_venues_title.setText(marker.getTitle());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves getInfoWindow's view as the whole info window.
        return null;
    }

    /**
     * 获取运动类型
     */
    @Override
    public void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean data) {

        // Builds the all-types entry with an empty id, selected, and inserts it at index 0 of the
        // server list. The type-click handler relies on this when it treats position 0 as the full
        // list.
        VenuesTypeBean.CategorydataBean.ResponseObjBean allStauts = new VenuesTypeBean.CategorydataBean.ResponseObjBean();
        allStauts.setSport_type_name("全部");
        allStauts.setSport_type_id("");
        allStauts.setSelected(true);
        sport_type_id = "";
        // The insert changes the response's own list, which the adapter then takes over through
        // setNewData.
        data.getResponseObj().add(0, allStauts);
        mapVenuesTypeAdapter.setNewData(data.getResponseObj());
        mapVenuesTypeAdapter.notifyDataSetChanged();

        // Shows the loader and immediately requests every venue, because sport_type_id was just
        // reset to empty.
        ep_loading.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
        ad_loading.start();

        mapPresenter.getVenuesList(sport_type_id);
    }

    @Override
    public void onError(String message) {
        // Shared failure path: closes the loader if it is open and shows the server or network
        // message.
        if (ep_loading != null && ep_loading.isShowing())
            ep_loading.dismiss();
        UIUtils.showToast(message);
    }

    /**
     * 获取场馆列表
     */
    @Override
    public void onGetVenuesListSuccess(VenuesShaixuanBean data) {
        // Rebuilds the cluster overlay from the result before hiding the loader.
        addMarkers(data);//添加聚合点
        // The loader closes 500 ms after the markers are handed to the overlay, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ep_loading != null && ep_loading.isShowing())
                    ep_loading.dismiss();
            }
        }, 500);
    }

    /**
     * 地图搜索
     */
    @Override
    public void onGetVenuesListSearchSuccess(VenuesShaixuanBean data) {

        // A non-empty search result sets the panel height to 400 dp before the state checks. An
        // empty or null result leaves the panel unchanged.
        if (data.getResponseObj() != null && data.getResponseObj().size() > 0) {
            slidingUpPanelLayout.setPanelHeight(UIUtils.dip2Px(400));
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED)
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }

        // Closes the loader after the same 500 ms delay as the full-list callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ep_loading != null && ep_loading.isShowing())
                    ep_loading.dismiss();
            }
        }, 500);


    }

    @Override
    public void onGetVenuesDetailSuccess(MapVenuesDetail data) {
        // Stores the detail so that the phone and card click handlers can read it later, then
        // shows and fills the card.
        mapVenuesDetail = data;
        fl_bottom_nav.setVisibility(View.VISIBLE);
        setVenuesDatail(mapVenuesDetail);

        // Either coordinate string being empty leaves target null. Non-empty strings go through
        // Double.valueOf, which throws NumberFormatException when a string is not a number.
        if (TextUtils.isEmpty(data.getResponseObj().getLatitude()) || TextUtils.isEmpty(data.getResponseObj().getLongitude())) {
            target = null;
        } else {
            target = new LatLng(Double.valueOf(data.getResponseObj().getLatitude()), Double.valueOf(data.getResponseObj().getLongitude()));
        }
    }

    /**
     * Places every venue as one MultiPointOverlay with a shared icon taken from the marker layout
     * and centred on each point. It shows no titles and takes no per-venue clicks, unlike
     * addMarkers.
     */
    private void addMultiMarker(VenuesShaixuanBean data) {

        List<MultiPointItem> multiPointItems = new ArrayList<>();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(getContext()).inflate(R.layout.map_venues_marker, null));
        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        multiPointOverlayOptions.icon(bitmapDescriptor);
        multiPointOverlayOptions.anchor(0.5f, 0.5f);
        MultiPointOverlay multiPointOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);

        // Each latitude and longitude string is parsed with Double.valueOf, so an empty or
        // non-numeric value throws.
        for (int i = 0; i < data.getResponseObj().size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(data.getResponseObj().get(i).getLatitude()),
                    Double.valueOf(data.getResponseObj().get(i).getLongitude()), false);
            multiPointItems.add(new MultiPointItem(latLng));
        }
        multiPointOverlay.setItems(multiPointItems);
        multiPointOverlay.setEnable(true);

    }

    /**
     * Turns the venue list into RegionItems and gives them to a new ClusterOverlay, which calls
     * back into getDrawAble for icons and into onClick(Marker, List) for taps.
     */
    private void addMarkers(VenuesShaixuanBean data) {

        List<ClusterItem> items = new ArrayList<ClusterItem>();
        for (int i = 0; i < data.getResponseObj().size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(data.getResponseObj().get(i).getLatitude()),
                    Double.valueOf(data.getResponseObj().get(i).getLongitude()), false);
            // An empty sport type id becomes -1, which reaches the default ico_qita icon in the
            // drawing methods. The venue name is passed twice, and the VIP flag is parsed with
            // Integer.valueOf, so an empty flag throws.
            RegionItem item = new RegionItem(latLng, data.getResponseObj().get(i).getVenue_name(),
                    TextUtils.isEmpty(data.getResponseObj().get(i).getSport_type_id()) ? -1 : Integer
                            .valueOf(data.getResponseObj().get(i).getSport_type_id()), data.getResponseObj().get(i).getVenue_name(), data.getResponseObj().get(i).getVenue_id(),

                    Integer.valueOf(data.getResponseObj().get(i).getIs_vip()));
            items.add(item);
        }

        // The previous overlay is destroyed first so that its markers and work do not outlive the
        // new result.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        // The radius is converted from dp to pixels here; with clusterRadius = 100 the overlay
        // gets dip2Px(100).
        mClusterOverlay = new ClusterOverlay(aMap, items,
                UIUtils.dip2Px(clusterRadius),
                getContext());
        mClusterOverlay.setClusterRenderer(this);
        mClusterOverlay.setOnClusterClickListener(this);
    }

    /**
     * 地图加载完成后Amap回调
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * Copies an asset to a file of the same name at the external storage root, replacing any
     * existing file, and then points the map's custom style at that path.
     */
    private void setMapCustomFile(Context context, String styleName) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            // The whole asset is read into one array sized by available() and written out
            // unchanged.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            // filePath is set only after the asset has been read. If opening or reading the asset
            // throws, it stays null and the style is not applied; a failure after this line still
            // applies the path.
            filePath = Environment.getExternalStorageDirectory() + File.separator + styleName;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (filePath != null) {
            aMap.setCustomMapStylePath(filePath);
            aMap.setMapCustomEnable(true);
        }
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // One item means a single venue: highlight it and load its detail. Two or more mean a real
        // cluster: zoom so that all of its venues fit.
        if (clusterItems != null && clusterItems.size() == 1) {
            // Shrinks the previous highlight back to its small rendered icon before enlarging the
            // tapped marker.
            if (oldMarker != null) {
                int sport_type_id = ((Cluster) oldMarker.getObject()).getSportTypeId();
                int is_vip = ((Cluster) oldMarker.getObject()).getIs_vip();
                String venues_name = ((Cluster) oldMarker.getObject()).getVenues_name();
                oldMarker.setIcon(getDrawAble(is_vip, sport_type_id, venues_name));
            }

            // Renders the tapped marker with the big layout, records it as oldMarker and bounces
            // it.
            int sport_type_id = ((Cluster) marker.getObject()).getSportTypeId();
            marker.setIcon(getDrawAbleBig(((Cluster) marker.getObject()).getIs_vip(), sport_type_id, ((Cluster) marker.getObject()).getVenues_name()));
            oldMarker = marker;
            if (null != aMap) {
                jumpPoint(marker);
            }

            // The panel is hidden so that the venue card shown by onGetVenuesDetailSuccess has the
            // room.
            if (slidingUpPanelLayout != null)
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            // The detail request sends the user's position, so nothing is requested until a fix
            // exists, and only when the network is up.
            if (current != null) {
                if (CommonUtils.netIsConnected(getActivity())) {
                    //获取场馆详情
                    mapPresenter.getMapSptOneVenueDetail(((Cluster) marker.getObject()).getVenue_id(), current.latitude, current.longitude);

                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }

            } else {
                UIUtils.showToast("获取定位信息失败！");
            }
        } else {
            // Builds bounds containing every item of the cluster. With 0 padding the outermost
            // venues can end up at the screen edges.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    /**
     * Renders a small marker by inflating the marker layout with the venue name and an icon, then
     * snapshotting the view with BitmapDescriptorFactory.fromView. A new view is inflated on every
     * call.
     */
    @Override
    public BitmapDescriptor getDrawAble(int is_vip, int sport_type_id, String venues_name) {
        View v_marker = LayoutInflater.from(getContext()).inflate(R.layout.map_venues_marker, null);
        TextView tv_marker_title = (TextView) v_marker.findViewById(R.id.tv_marker_title);
        ImageView iv_marker = (ImageView) v_marker.findViewById(R.id.iv_marker);
        tv_marker_title.setText(venues_name);
        // A VIP flag of 1 overrides the sport type icon. Otherwise the type id picks the icon, and
        // any id not listed, for example -1 from an empty type, gets ico_qita.
        if (is_vip == 1) {
            iv_marker.setImageResource(R.drawable.hui_normal);
        } else {

            switch (sport_type_id) {
                case 1:
                    iv_marker.setImageResource(R.drawable.ico_lanqiu);
                    break;
                case 2:
                    iv_marker.setImageResource(R.drawable.ico_zuqiu);
                    break;
                case 3:
                    iv_marker.setImageResource(R.drawable.ico_pingpang);
                    break;
                case 4:
                    iv_marker.setImageResource(R.drawable.ico_paiqiu);
                    break;
                case 5:
                    iv_marker.setImageResource(R.drawable.ico_yumaoqiu);
                    break;
                case 6:
                    iv_marker.setImageResource(R.drawable.ico_youyong);
                    break;
                case 7:
                    iv_marker.setImageResource(R.drawable.ico_jiasnhen);
                    break;
                case 8:
                    iv_marker.setImageResource(R.drawable.ico_jianqiu);
                    break;
                case 9:
                    iv_marker.setImageResource(R.drawable.ico_wangqiu);
                    break;
                case 10:
                    iv_marker.setImageResource(R.drawable.ico_menqiu);
                    break;
                case 11:
                    iv_marker.setImageResource(R.drawable.ico_huwaiyundong);
                    break;
                case 112:
                    iv_marker.setImageResource(R.drawable.ico_kechengtiyan);
                    break;
                case 113:
                    iv_marker.setImageResource(R.drawable.ico_taiqiu);
                    break;
                case 114:
                    iv_marker.setImageResource(R.drawable.ico_shineijianshen);
                    break;
                case 115:
                    iv_marker.setImageResource(R.drawable.ico_baolingqiu);
                    break;
                case 116:
                    iv_marker.setImageResource(R.drawable.ico_bengchuang);
                    break;
                case 117:
                    iv_marker.setImageResource(R.drawable.ico_jijian);
                    break;
                case 118:
                    iv_marker.setImageResource(R.drawable.ico_jiankangtijian);
                    break;
                case 122:
                    iv_marker.setImageResource(R.drawable.ico_jianshenlujing);
                    break;
                case 124:
                    iv_marker.setImageResource(R.drawable.ico_shineishejian);
                    break;
                case 126:
                    iv_marker.setImageResource(R.drawable.ico_yujia);
                    break;
                case 128:
                    iv_marker.setImageResource(R.drawable.ico_mashu);
                    break;
                case 130:
                    iv_marker.setImageResource(R.drawable.ico_yujia);
                    break;
                case 132:
                    iv_marker.setImageResource(R.drawable.ico_yujia);
                    break;
                case 134:
                    iv_marker.setImageResource(R.drawable.ico_yujia);
                    break;
                case 106:
                    iv_marker.setImageResource(R.drawable.ico_taijiquan);
                    break;
                default:
                    iv_marker.setImageResource(R.drawable.ico_qita);
                    break;
            }
        }
        // The descriptor is a snapshot of the view at this moment, so later changes to the view do
        // not affect the marker.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(v_marker);
        return bitmapDescriptor;
    }

    /**
     * Same mapping as getDrawAble with the _big resources and the map_venues_marker_big layout;
     * used for the highlighted venue in cluster clicks.
     */
    public BitmapDescriptor getDrawAbleBig(int is_vip, int sport_type_id, String venues_name) {
        View v_marker_big = LayoutInflater.from(getContext()).inflate(R.layout.map_venues_marker_big, null);
        TextView tv_marker_title = (TextView) v_marker_big.findViewById(R.id.tv_marker_title);
        ImageView iv_marker = (ImageView) v_marker_big.findViewById(R.id.iv_marker_big);
        tv_marker_title.setText(venues_name);
        // VIP venues use hui_click, the pressed-style counterpart of hui_normal used in the small
        // icon.
        if (is_vip == 1) {
            iv_marker.setImageResource(R.drawable.hui_click);
        } else {

            switch (sport_type_id) {
                case 1:
                    iv_marker.setImageResource(R.drawable.ico_lanqiu_big);
                    break;
                case 2:
                    iv_marker.setImageResource(R.drawable.ico_zuqiu_big);
                    break;
                case 3:
                    iv_marker.setImageResource(R.drawable.ico_pingpang_big);
                    break;
                case 4:
                    iv_marker.setImageResource(R.drawable.ico_paiqiu_big);
                    break;
                case 5:
                    iv_marker.setImageResource(R.drawable.ico_yumaoqiu_big);
                    break;
                case 6:
                    iv_marker.setImageResource(R.drawable.ico_youyong_big);
                    break;
                case 7:
                    iv_marker.setImageResource(R.drawable.ico_jianshen_big);
                    break;
                case 8:
                    iv_marker.setImageResource(R.drawable.ico_jianqiu_big);
                    break;
                case 9:
                    iv_marker.setImageResource(R.drawable.ico_wangqiu_big);
                    break;
                case 10:
                    iv_marker.setImageResource(R.drawable.ico_menqiu_big);
                    break;
                case 11:
                    iv_marker.setImageResource(R.drawable.ico_huwaiyundong_big);
                    break;
                case 112:
                    iv_marker.setImageResource(R.drawable.ico_kechengtiyan_big);
                    break;
                case 113:
                    iv_marker.setImageResource(R.drawable.ico_taiqiu_big);
                    break;
                case 114:
                    iv_marker.setImageResource(R.drawable.ico_shineijianshen_big);
                    break;
                case 115:
                    iv_marker.setImageResource(R.drawable.ico_baolingqiu_big);
                    break;
                case 116:
                    iv_marker.setImageResource(R.drawable.ico_bengchuang_big);
                    break;
                case 117:
                    iv_marker.setImageResource(R.drawable.ico_jijian_big);
                    break;
                case 118:
                    iv_marker.setImageResource(R.drawable.ico_jiankangtijian_big);
                    break;
                case 122:
                    iv_marker.setImageResource(R.drawable.ico_jianshenlujing_big);
                    break;
                case 124:
                    iv_marker.setImageResource(R.drawable.ico_shineishejian_big);
                    break;
                case 126:
                    iv_marker.setImageResource(R.drawable.ico_yujia_big);
                    break;
                case 128:
                    iv_marker.setImageResource(R.drawable.ico_mashu_big);
                    break;
                case 130:
                    iv_marker.setImageResource(R.drawable.ico_yujia_big);
                    break;
                case 132:
                    iv_marker.setImageResource(R.drawable.ico_yujia_big);
                    break;
                case 134:
                    iv_marker.setImageResource(R.drawable.ico_yujia_big);
                    break;
                case 106:
                    iv_marker.setImageResource(R.drawable.ico_taijiquan_big);
                    break;
                default:
                    iv_marker.setImageResource(R.drawable.ico_qita_big);
                    break;
            }
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(v_marker_big);
        return bitmapDescriptor;
    }

    /**
     * Chooses a cluster background by venue count. For example, 1 gives ico_qita, 3 gives the
     * key-2 circle, 7 the key-3 circle and 12 the key-4 circle; a count of 0 or less also falls
     * into the key-2 bucket.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // The circles are 80 dp in radius, so each cached bitmap is 160 dp square in pixels.
        int radius = UIUtils.dip2Px(80);
        if (clusterNum == 1) {
            // A single venue uses the plain ico_qita resource rather than a drawn circle, cached
            // under key 1.
            Drawable bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getContext().getResources().getDrawable(
                                R.drawable.ico_qita);
                mBackDrawAbles.put(1, bitmapDrawable);
            }
            return bitmapDrawable;
        } else if (clusterNum < 5) {
            // Two to four venues. The first request draws the circle and stores it, and later
            // requests reuse the same Drawable instance.
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(159, 210, 154, 6)));
                mBackDrawAbles.put(2, bitmapDrawable);
            }
            return bitmapDrawable;
        } else if (clusterNum < 10) {
            // Five to nine venues get a circle in a different colour with higher alpha than the
            // two-to-four bucket.
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(199, 217, 114, 0)));
                mBackDrawAbles.put(3, bitmapDrawable);
            }
            return bitmapDrawable;
        } else {
            // Ten or more venues get the most opaque of the three circle colours.
            Drawable bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(235, 215, 66, 2)));
                mBackDrawAbles.put(4, bitmapDrawable);
            }
            return bitmapDrawable;
        }
    }

    /**
     * Returns a square ARGB_8888 bitmap of side 2 * radius with a filled disk that touches all
     * four edges.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap
                .createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        // A 360-degree arc drawn with useCenter = true fills the whole disk; the corners stay
        // transparent.
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }


    /**
     * Returns no base-class presenter; this fragment builds its own MapPresenter in initListener.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
