/*
 * Shows one venue on a map. The venue name, address and coordinates come from the launching
 * intent, and a marker with a custom info window is placed there with the camera zoomed in. The
 * map is set up only after the runtime permission request succeeds, and initMapData must fill the
 * fields before addMarkersToMap reads them. Tapping the marker toggles its info window, and
 * tapping the window opens a separate map app when it is installed or a web view otherwise. Each
 * lifecycle callback is forwarded to the MapView, which needs them to render and to release its
 * resources.
 */
package com.fendaria.sport.gaodemap;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.ui.activity.WebViewActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.socks.library.KLog;

import java.util.List;

/**
 * 在地图绘制点标记信息窗口
 */
public class InfoWindowActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

	@BindView(R.id.title_back)
	ImageView titleBack;
	@BindView(R.id.venues_title)
	TextView venuesTitle;
	private AMap aMap;
	private MapView mapView;
	private Marker marker;
	private MarkerOptions markerOption;
	/**
	 * Filled by initMapData from intent extras and read by addMarkersToMap when the marker is
	 * built.
	 */
	private String name;
	private String address;
	private LatLng latlng;

	@Override
	protected int provideContentViewId() {
		return R.layout.gaode_marker_activity;
	}

	@Override
	public void initView() {
		KLog.i("MARK initView "  );
		venuesTitle.setText(getIntent().getStringExtra("title"));
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mapView = findViewById(R.id.map);
		// The MapView must receive onCreate before getMap or any other lifecycle call forwarded
		// below.
		mapView.onCreate(savedInstanceState);
		String[] requestPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE};
		// Map setup waits for the grant. On denial the denied names are shown in a toast and aMap
		// stays null, so no marker is drawn.
		requestRuntimePermission(requestPermissions, new PermissionListener() {
			@Override
			public void onGranted() {
				initGaodeMap();
			}

			@Override
			public void onDenied(List<String> deniedPermission,List<String> unAskDeniedPermission) {
				UIUtils.showToast(deniedPermission.toString());

			}
		});
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	/**
	 * 初始化AMap对象
	 */
	private void initGaodeMap() {
		// The null check keeps setup to a single run, so a repeated grant adds no duplicate marker
		// or listeners.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
			// Must run before addMarkersToMap, which dereferences latlng.
			initMapData();
			addMarkersToMap();// 往地图上添加marker
		}
	}

	private void initMapData() {
		name = getIntent().getStringExtra("venuesname");
		address = getIntent().getStringExtra("address");
		String lat = getIntent().getStringExtra("lat");
		String lng = getIntent().getStringExtra("lng");
		// A missing extra makes parseDouble throw NullPointerException and non-numeric text throws
		// NumberFormatException. Both are caught, and the marker falls back to a fixed coordinate.
		try {
			Double latitude = Double.parseDouble(lat);
			Double longitude = Double.parseDouble(lng);
			latlng = new LatLng(latitude, longitude);
		}catch (Exception e){
			e.printStackTrace();
			latlng = new LatLng(36.647,117.001);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	/**
	 * 在地图上添加marker
	 */
	private void addMarkersToMap() {
		KLog.i("MARK addMarkersToMap "  );
			KLog.i("MARK name ="+name+"  address="+address );
			KLog.i("MARK latitude ="+latlng.latitude+"  longitude="+latlng.longitude );
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(210.0F))
					.position(latlng)
					.title(name)
					.snippet(address)
                    .draggable(true);
            marker = aMap.addMarker(markerOption);


		// The arguments are target, zoom 18, tilt 0 and bearing 0, so the view is close in, flat
		// and north-up.
		CameraPosition cameraPosition = new CameraPosition(latlng, 18, 0, 0);
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
		aMap.moveCamera(cameraUpdate);

		// Opens the window at once, so the name and address show without a tap.
		marker.showInfoWindow();

	}

	/**
	 * 监听amap地图中的marker点击事件回调
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true tells the map the click is handled, so its own default marker-click
		// behaviour does not run.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}
		return true;
	}

	/**
	 * Reports true when the package manager has a launch intent for the package. Null or empty
	 * names give false, and so does a package with no launchable activity.
	 */
	public boolean isAppInstalled(String packagename) {
		boolean iswxsExist = false;

		if( packagename == null || "".equals(packagename)){
			return iswxsExist;
		}

		Intent launchIntent = MyApp.getContext().getPackageManager().getLaunchIntentForPackage(packagename);

		if(launchIntent ==null){
			iswxsExist = false;
		}else{
			iswxsExist = true;
		}

		return iswxsExist;
	}

	/**
	 * 监听amap地图中的infoWindow点击事件回调
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		// The same launch intent that proved the app present is used to start it. The fallback
		// passes a fixed address to the web view screen under the url extra.
		boolean gdmapInstalled = isAppInstalled("com.autonavi.minimap");
		if (gdmapInstalled) {
			Intent intent = MyApp.getContext().getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap");
			startActivity(intent);
		} else {
			Intent intent1 = new Intent(InfoWindowActivity.this, WebViewActivity.class);
			intent1.putExtra("url", "https://gaode.com");
			startActivity(intent1);
		}
	}

	/**
	 * 监听自定义infowindow窗口的infowindow事件回调
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		KLog.i("MARK getInfoWindow "  );
		// Inflated fresh on each call and filled by render. Because a non-null view is returned
		// here, it replaces the whole default window.
		View infoContent = getLayoutInflater().inflate(R.layout.gaode_custom_info_window, null);
		render(marker, infoContent);
		return infoContent;

	}

	/**
	 * 监听自定义infowindow窗口的infocontents事件回调
	 */
	@Override
	public View getInfoContents(Marker marker) {
		KLog.i("MARK getInfoContents "  );
		// Not consulted while getInfoWindow returns a view.
		return null;
	}

	/**
	 * 自定义infowinfow窗口
	 */
	public void render(Marker marker, View view) {
		KLog.i("MARK render "  );
		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		// A null title or snippet becomes empty text, so the layout's placeholder text never
		// shows.
		if (title != null) {
			titleUi.setText(title);
		} else {
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			snippetUi.setText(snippet);
		} else {
			snippetUi.setText("");
		}
	}

	/**
	 * Returns false to turn off the base activity's slide-close option for this screen.
	 */
	@Override
	public boolean enableSlideClose() {
		return false;
	}
}
