package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView): a view shown above a point of the map. */
public class InfoWindow {
    public InfoWindow(View view, LatLng position, int yOffset) { }
}
