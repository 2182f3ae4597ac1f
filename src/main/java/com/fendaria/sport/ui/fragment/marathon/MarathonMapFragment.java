/*
 * Shows an AMap map for a marathon inside a plain Fragment, with a custom style read from two
 * asset files, a custom location marker and all gestures off. onCreateView inflates the layout,
 * finds the MapView, configures the map through initMapSetting and then forwards onCreate to it.
 * The fragment's onResume, onPause, onSaveInstanceState and onDestroy each pass the matching call
 * on to the same MapView. aMap is set at the start of initMapSetting and read by setMapCustomFile
 * and setupLocationStyle, so those two must run after it.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.fendaria.sport.R;

import java.io.IOException;
import java.io.InputStream;

public class MarathonMapFragment extends Fragment {
    private View root;
    private AMap aMap;
    private MapView mapRun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static MarathonMapFragment newInstance() {
        return new MarathonMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_marathon_map, container, false);
        initView();
        initMapSetting();
        // Runs after the map is configured and receives the saved state, which onSaveInstanceState
        // writes through mapRun.
        mapRun.onCreate(savedInstanceState);
        return root;
    }
    private void initView() {
        mapRun = root.findViewById(R.id.map_run);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapRun.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapRun.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapRun.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapRun.onSaveInstanceState(outState);
    }

    /**
     * 定位相关
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.img_marathon_map_start));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // 定位模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Keeps the marker drawn; with LOCATION_TYPE_LOCATE and a transparent stroke and fill,
        // only the start icon marks the position and no accuracy circle is visible.
        myLocationStyle.showMyLocation(true);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置为 true 表示启动显示定位蓝点，
        // 设置为 false 表示隐藏定位蓝点并不进行定位，默认是 false。
        aMap.setMyLocationEnabled(true);
    }


    /**
     * 地图相关
     */
    private void initMapSetting() {
        aMap = mapRun.getMap();
        // The zoom is fixed here and, with every gesture disabled below, the user cannot change
        // it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        setMapCustomFile(getActivity());
        setupLocationStyle();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);//ui设置 缩放按钮
        settings.setRotateGesturesEnabled(false);//ui设置 禁用旋转
        // Turns off all gestures, including scroll and zoom, so the rotate setting above is
        // already covered and the map cannot be moved by touch.
        settings.setAllGesturesEnabled(false);
    }

    /**
     * Reads the main and extra style files from assets into byte arrays and hands both to aMap. If
     * opening or reading either file throws, the exception is printed, any buffer not yet created
     * stays null, and setCustomMapStyle is still called with it.
     */
    private void setMapCustomFile(Context context) {

        InputStream inputStream = null;
        InputStream extraInputStream = null;
        byte[] buffer = null;
        byte[] extraBuffer = null;

        try {
            // 获取自定义样式文件，包括style.data和style_extra.data。
            inputStream = context.getAssets().open("style_marathon.data");
            // The buffer length comes from available() and a single read call fills it, with no
            // loop over partial reads.
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // 获取requestPoiData接口请求的自定义样式文件。
            extraInputStream = context.getAssets().open("style_extra_marathon.data");
            extraBuffer = new byte[extraInputStream.available()];
            extraInputStream.read(extraBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (extraInputStream != null) {
                    extraInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(buffer)
                .setStyleExtraData(extraBuffer));
    }
}
