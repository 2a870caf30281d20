package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/** Plain stand-in for the Baidu map samples' driving route overlay (see OverlayManager): a route with its markers. */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine line;

    public DrivingRouteOverlay(BaiduMap map) { super(map); }

    public void setData(DrivingRouteLine line) { this.line = line; }

    public BitmapDescriptor getStartMarker() { return null; }

    public BitmapDescriptor getTerminalMarker() { return null; }
}
