/*
 * Supplies a custom AMap marker info window by inflating a layout and filling its title text from
 * the marker's title, while returning no separate contents view.
 */
package com.fendaria.sport.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        init();
        return initView(marker);
    }


    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    private void init() {
    }

    /**
     * 自定义infowindow窗口
     */
    private View initView(Marker marker) {
        // A new view is inflated on each call, using the application context and a null parent,
        // since the map rather than a view tree hosts the window.
        @SuppressLint("InflateParams") View infoWindow = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.map_venues_window_info, null);
        TextView name = infoWindow.findViewById(R.id.tv_venues_title);
        name.setText(marker.getTitle());
        return infoWindow;
    }

}
