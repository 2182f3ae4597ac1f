/*
 * Shows a venue name search as clustered map markers and as a list. initData starts repeated
 * location fixes, and the first callback runs the single search, with the user's position if a fix
 * has arrived. The presenter's result callback fills the list and rebuilds the ClusterOverlay,
 * which uses this activity to draw markers and handle taps. Tapping one venue enlarges its marker
 * and asks for its detail, which fills the bottom card. oldMarker, current, target and
 * mapVenuesDetail carry state between these callbacks.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.fendaria.sport.R;
import com.fendaria.sport.cluster.Cluster;
import com.fendaria.sport.cluster.ClusterClickListener;
import com.fendaria.sport.cluster.ClusterItem;
import com.fendaria.sport.cluster.ClusterOverlay;
import com.fendaria.sport.cluster.ClusterRender;
import com.fendaria.sport.cluster.RegionItem;
import com.fendaria.sport.model.response.MapVenuesDetail;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.adapter.VenuesAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MapPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.OutsideMapUtil;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMapView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Map search result: the venues whose name matches "searchValue" (sent by MapVenueSearchActivity)
 * as markers on the map and as a list below it, as on the map tab. A tapped marker shows the venue
 * card (name, distance, address, hours) with call and navigation; the card and list rows open the
 * venue. The search runs once, with the first location fix (or without a position when there is
 * none), so distances are measured from the user.
 */
public class MapActivity extends BaseActivity<MapPresenter> implements IMapView, AMapLocationListener, ClusterRender, ClusterClickListener {

    /**
     * The search asks for one page of this many venues.
     */
    private static final int LIMIT = 15;
    /**
     * Cluster radius in dp, as on the map tab.
     */
    private static final int CLUSTER_RADIUS = 100;

    /**
     * The map view must receive the activity's onCreate, onResume, onPause and onDestroy, which
     * the methods below pass on.
     */
    private MapView mv_venues;
    private AMap aMap;
    /**
     * Created in initData and reporting a fix every 2000 ms until onDestroy; every fix refreshes
     * current.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Replaced on each result; the old overlay is destroyed first so its markers do not stay on
     * the map.
     */
    private ClusterOverlay mClusterOverlay;
    private TextView tv_search;
    private FrameLayout fl_bottom_nav;
    private TextView tv_venue_name;
    private TextView tv_distances;
    private TextView tv_address;
    private TextView tv_open_times;
    private ImageView iv_phone;
    private TextView tv_empty;
    private RecyclerView rv_venues;
    private VenuesAdapter venuesAdapter;
    /**
     * The list handed to the adapter at construction; results replace it through setNewData.
     */
    private List<VenuesShaixuanBean.ResponseObjBean> venues = new ArrayList<>();

    private String searchValue;
    /**
     * Set on the first location callback so later fixes do not search again.
     */
    private boolean searched;
    /**
     * Last successful location fix; null until the first one arrives.
     */
    private LatLng current;
    /**
     * Destination of the venue on the card; null when its coordinates are empty.
     */
    private LatLng target;
    /**
     * Detail of the venue on the card, read by the card tap and the phone button; null until a
     * detail arrives.
     */
    private MapVenuesDetail mapVenuesDetail;
    /**
     * The marker shown with its big icon; null until the first selection.
     */
    private Marker oldMarker;

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        super.initView();
        mv_venues = findViewById(R.id.mv_venues);
        // MapView needs onCreate before getMap is used further down.
        mv_venues.onCreate(savedInstanceState);
        tv_search = findViewById(R.id.tv_search);
        fl_bottom_nav = findViewById(R.id.fl_bottom_nav);
        tv_venue_name = findViewById(R.id.tv_venue_name);
        tv_distances = findViewById(R.id.tv_distances);
        tv_address = findViewById(R.id.tv_address);
        tv_open_times = findViewById(R.id.tv_open_times);
        iv_phone = findViewById(R.id.iv_phone);
        tv_empty = findViewById(R.id.tv_empty);
        rv_venues = findViewById(R.id.rv_venues);

        rv_venues.setLayoutManager(new LinearLayoutManager(this));
        venuesAdapter = new VenuesAdapter(this, true, venues, true);
        rv_venues.setAdapter(venuesAdapter);

        aMap = mv_venues.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
        // Transparent stroke and fill hide the accuracy circle, leaving only the location icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // LOCATE mode locates once and moves the camera to the user.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // The map tab's fallback point until a fix or a result moves the camera.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.646587, 117.005835), 15));
        // Zoom buttons, rotation and tilt are turned off, so the map stays flat and north-up.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // A tap on empty map shrinks the selected marker and hides the card.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Shrinks the enlarged marker first, so no marker stays big once the card is gone.
                shrinkOldMarker();
                fl_bottom_nav.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        searchValue = getIntent().getStringExtra("searchValue");
        // A missing extra becomes an empty name, so the search box and the request never get null.
        if (searchValue == null) {
            searchValue = "";
        }
        tv_search.setText(searchValue);

        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 2000 ms between fixes; later fixes only keep current fresh for the locate button and
        // marker taps.
        option.setInterval(2000);
        // The listener and options are set before startLocation, so no callback is missed.
        mlocationClient.setLocationListener(this);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void initListener() {
        super.initListener();
        // One listener sends every click to onViewClicked, which branches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.title_back).setOnClickListener(listener);
        tv_search.setOnClickListener(listener);
        fl_bottom_nav.setOnClickListener(listener);
        iv_phone.setOnClickListener(listener);
        findViewById(R.id.button_navigation).setOnClickListener(listener);
        findViewById(R.id.iv_close_bottom_nav).setOnClickListener(listener);
        findViewById(R.id.iv_location).setOnClickListener(listener);
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.tv_search:
                // Back to the search page, which keeps the typed text and history.
                finish();
                break;
            case R.id.iv_close_bottom_nav:
                fl_bottom_nav.setVisibility(View.GONE);
                shrinkOldMarker();
                break;
            case R.id.fl_bottom_nav:
                // Opens the venue only once a detail with a response object has arrived.
                if (mapVenuesDetail != null && mapVenuesDetail.getResponseObj() != null) {
                    Intent intent = new Intent(this, VenuesDetailActivity.class);
                    intent.putExtra("venuesId", mapVenuesDetail.getResponseObj().getVenue_id());
                    startActivity(intent);
                }
                break;
            case R.id.iv_phone:
                // Dials only when a detail is loaded and its number is not empty; otherwise a
                // toast is shown.
                if (mapVenuesDetail != null && !TextUtils.isEmpty(mapVenuesDetail.getResponseObj().getConsult_number())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mapVenuesDetail.getResponseObj().getConsult_number())));
                } else {
                    UIUtils.showToast("电话号码为空");
                }
                break;
            case R.id.button_navigation:
                // target is null when the detail had no coordinates, so navigation is refused with
                // a toast.
                if (target != null) {
                    new OutsideMapUtil(this).openMap(target.latitude, target.longitude);
                } else {
                    UIUtils.showToast("当前场馆没有地址信息！");
                }
                break;
            case R.id.iv_location:
                // Recentres on the last good fix at zoom 15; without any fix, only a toast.
                if (current != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
                } else {
                    UIUtils.showToast("获取定位失败！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only fixes with error code 0 update current. The search runs with the first answer of the
     * device, a fix or not.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A callback with a non-zero error code leaves current as it was, which is null before any
        // good fix.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            current = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        // Example: the first callback fails, so current is null and the search sends 0, 0 as the
        // position; a good fix that comes later updates current but does not search again.
        if (!searched) {
            searched = true;
            search();
        }
    }

    private void search() {
        // With no network only a toast is shown; searched is already true, so later fixes do not
        // run the search.
        if (CommonUtils.netIsConnected(this)) {
            // findMapSptVenue takes: sport type (all), limit, page, venue name, latitude, longitude.
            mPresenter.getVenuesList("", String.valueOf(LIMIT), "1", searchValue,
                    current == null ? 0 : current.latitude, current == null ? 0 : current.longitude);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试!");
        }
    }

    @Override
    public void onGetVenuesListSearchSuccess(VenuesShaixuanBean data) {
        // A null response object counts as no results, so the empty view shows and the overlay is
        // rebuilt with no markers.
        List<VenuesShaixuanBean.ResponseObjBean> list = data.getResponseObj() == null
                ? new ArrayList<VenuesShaixuanBean.ResponseObjBean>() : data.getResponseObj();
        venuesAdapter.setNewData(list);
        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        addMarkers(list);
        // Moves the camera to the first result at zoom 15, but only if that result has both
        // coordinates.
        if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getLatitude()) && !TextUtils.isEmpty(list.get(0).getLongitude())) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(list.get(0).getLatitude()),
                    Double.valueOf(list.get(0).getLongitude())), 15));
        }
    }

    @Override
    public void onGetVenuesListSuccess(VenuesShaixuanBean result) {
        // Both list callbacks are handled the same way on this screen.
        onGetVenuesListSearchSuccess(result);
    }

    /**
     * Sport type data is not used here; the search always sends an empty sport type.
     */
    @Override
    public void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean result) {
    }

    @Override
    public void onError(String errorMsg) {
        UIUtils.showToast(errorMsg);
    }

    /**
     * One cluster item per venue with coordinates; an empty sport type becomes -1 (the "other"
     * icon).
     */
    private void addMarkers(List<VenuesShaixuanBean.ResponseObjBean> list) {
        // Venues missing a latitude or longitude still show in the list but get no marker.
        List<ClusterItem> items = new ArrayList<>();
        for (VenuesShaixuanBean.ResponseObjBean venue : list) {
            if (TextUtils.isEmpty(venue.getLatitude()) || TextUtils.isEmpty(venue.getLongitude())) {
                continue;
            }
            LatLng latLng = new LatLng(Double.valueOf(venue.getLatitude()), Double.valueOf(venue.getLongitude()), false);
            // Example: sport_type_id "" becomes -1 and takes the default icon, and is_vip "1"
            // becomes 1 while any other value becomes 0. A non-numeric id or coordinate makes
            // valueOf throw NumberFormatException.
            items.add(new RegionItem(latLng, venue.getVenue_name(),
                    TextUtils.isEmpty(venue.getSport_type_id()) ? -1 : Integer.valueOf(venue.getSport_type_id()),
                    venue.getVenue_name(), venue.getVenue_id(),
                    "1".equals(venue.getIs_vip()) ? 1 : 0));
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        // CLUSTER_RADIUS is in dp and is converted to pixels for the overlay.
        mClusterOverlay = new ClusterOverlay(aMap, items, UIUtils.dip2Px(CLUSTER_RADIUS), this);
        mClusterOverlay.setClusterRenderer(this);
        mClusterOverlay.setOnClusterClickListener(this);
    }

    /**
     * One venue: enlarge its marker and ask for its card (which needs the user's position). A group:
     * zoom to fit its venues.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Exactly one item means a single venue; larger groups take the zoom branch below.
        if (clusterItems != null && clusterItems.size() == 1) {
            // The previous selection is shrunk before the new one is enlarged. Tapping the same
            // marker twice shrinks it and then enlarges it again.
            shrinkOldMarker();
            // The marker's object is expected to be the Cluster the overlay drew it from; its VIP
            // flag, sport type and name rebuild the icon.
            Cluster cluster = (Cluster) marker.getObject();
            marker.setIcon(markerIcon(cluster.getIs_vip(), cluster.getSportTypeId(), cluster.getVenues_name(), true));
            oldMarker = marker;
            // The detail request needs the user's position for the distance, so without a fix only
            // a toast is shown.
            if (current != null) {
                if (CommonUtils.netIsConnected(this)) {
                    mPresenter.getMapSptOneVenueDetail(cluster.getVenue_id(), current.latitude, current.longitude);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            } else {
                UIUtils.showToast("获取定位信息失败！");
            }
        } else if (clusterItems != null && !clusterItems.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            // Fits every item of the group with no padding, which usually splits it into smaller
            // groups at the new zoom.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
    }

    private void shrinkOldMarker() {
        // oldMarker is not cleared afterwards, so calling this again only redraws the same small
        // icon.
        if (oldMarker != null && oldMarker.getObject() instanceof Cluster) {
            Cluster cluster = (Cluster) oldMarker.getObject();
            oldMarker.setIcon(markerIcon(cluster.getIs_vip(), cluster.getSportTypeId(), cluster.getVenues_name(), false));
        }
    }

    @Override
    public void onGetVenuesDetailSuccess(MapVenuesDetail data) {
        mapVenuesDetail = data;
        MapVenuesDetail.ResponseObjBean venue = data.getResponseObj();
        // The card shows when a detail arrives, replacing any card already shown.
        fl_bottom_nav.setVisibility(View.VISIBLE);
        tv_venue_name.setText(venue.getVenue_name());
        tv_distances.setText(venue.getDistances());
        tv_address.setText(venue.getAddress());
        tv_open_times.setText(venue.getOpen_times());
        // The phone icon is hidden for an empty number.
        iv_phone.setVisibility(TextUtils.isEmpty(venue.getConsult_number()) ? View.GONE : View.VISIBLE);
        // Empty coordinates set target to null, so the navigation button shows its toast instead
        // of navigating.
        if (TextUtils.isEmpty(venue.getLatitude()) || TextUtils.isEmpty(venue.getLongitude())) {
            target = null;
        } else {
            target = new LatLng(Double.valueOf(venue.getLatitude()), Double.valueOf(venue.getLongitude()));
        }
    }

    @Override
    public BitmapDescriptor getDrawAble(int isVip, int sportTypeId, String venuesName) {
        // Markers start with the small, unselected icon.
        return markerIcon(isVip, sportTypeId, venuesName, false);
    }

    /**
     * Background of a group marker by its size, as on the map tab.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // A group of one gets the plain default icon instead of a drawn circle.
        if (clusterNum == 1) {
            return getResources().getDrawable(R.drawable.ico_qita);
        }
        // Example: 3 venues give the first colour, 7 the second and 12 or more the third; opacity
        // rises with group size.
        int color = clusterNum < 5 ? Color.argb(159, 210, 154, 6)
                : clusterNum < 10 ? Color.argb(199, 217, 114, 0) : Color.argb(235, 215, 66, 2);
        // An 80 dp radius gives a bitmap 160 dp square, filled by one full 360 degree arc.
        int radius = UIUtils.dip2Px(80);
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawArc(new RectF(0, 0, radius * 2, radius * 2), 0, 360, true, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * The venue's marker: its name over the VIP icon or its sport's icon (big when selected).
     */
    private BitmapDescriptor markerIcon(int isVip, int sportTypeId, String venuesName, boolean big) {
        // The small or big layout is inflated, filled, then rendered to a bitmap by fromView.
        View view = LayoutInflater.from(this).inflate(big ? R.layout.map_venues_marker_big : R.layout.map_venues_marker, null);
        ((TextView) view.findViewById(R.id.tv_marker_title)).setText(venuesName);
        ImageView icon = view.findViewById(big ? R.id.iv_marker_big : R.id.iv_marker);
        // A VIP venue always gets the VIP icon, whatever its sport type.
        icon.setImageResource(isVip == 1 ? (big ? R.drawable.hui_click : R.drawable.hui_normal) : sportIcon(sportTypeId, big));
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * The map tab's sport icons by sport type id; unknown ids get the "other" icon.
     */
    private static int sportIcon(int sportTypeId, boolean big) {
        switch (sportTypeId) {
            case 1:
                return big ? R.drawable.ico_lanqiu_big : R.drawable.ico_lanqiu;
            case 2:
                return big ? R.drawable.ico_zuqiu_big : R.drawable.ico_zuqiu;
            case 3:
                return big ? R.drawable.ico_pingpang_big : R.drawable.ico_pingpang;
            case 4:
                return big ? R.drawable.ico_paiqiu_big : R.drawable.ico_paiqiu;
            case 5:
                return big ? R.drawable.ico_yumaoqiu_big : R.drawable.ico_yumaoqiu;
            case 6:
                return big ? R.drawable.ico_youyong_big : R.drawable.ico_youyong;
            case 7:
                return big ? R.drawable.ico_jianshen_big : R.drawable.ico_jiasnhen;
            case 8:
                return big ? R.drawable.ico_jianqiu_big : R.drawable.ico_jianqiu;
            case 9:
                return big ? R.drawable.ico_wangqiu_big : R.drawable.ico_wangqiu;
            case 10:
                return big ? R.drawable.ico_menqiu_big : R.drawable.ico_menqiu;
            case 11:
                return big ? R.drawable.ico_huwaiyundong_big : R.drawable.ico_huwaiyundong;
            case 106:
                return big ? R.drawable.ico_taijiquan_big : R.drawable.ico_taijiquan;
            case 112:
                return big ? R.drawable.ico_kechengtiyan_big : R.drawable.ico_kechengtiyan;
            case 113:
                return big ? R.drawable.ico_taiqiu_big : R.drawable.ico_taiqiu;
            case 114:
                return big ? R.drawable.ico_shineijianshen_big : R.drawable.ico_shineijianshen;
            case 115:
                return big ? R.drawable.ico_baolingqiu_big : R.drawable.ico_baolingqiu;
            case 116:
                return big ? R.drawable.ico_bengchuang_big : R.drawable.ico_bengchuang;
            case 117:
                return big ? R.drawable.ico_jijian_big : R.drawable.ico_jijian;
            case 118:
                return big ? R.drawable.ico_jiankangtijian_big : R.drawable.ico_jiankangtijian;
            case 122:
                return big ? R.drawable.ico_jianshenlujing_big : R.drawable.ico_jianshenlujing;
            case 124:
                return big ? R.drawable.ico_shineishejian_big : R.drawable.ico_shineishejian;
            case 126:
            // 126, 130, 132 and 134 share one icon.
            case 130:
            case 132:
            case 134:
                return big ? R.drawable.ico_yujia_big : R.drawable.ico_yujia;
            case 128:
                return big ? R.drawable.ico_mashu_big : R.drawable.ico_mashu;
            // Any other id, including the -1 used for an empty sport type, gets the default icon.
            default:
                return big ? R.drawable.ico_qita_big : R.drawable.ico_qita;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_venues.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_venues.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view, location client and overlay are torn down before super.onDestroy.
        mv_venues.onDestroy();
        mlocationClient.onDestroy();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        super.onDestroy();
    }
}
