package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * Plain stand-in for the Baidu map samples' walking route overlay (see MapView): holds a route and its start and end
 * markers; drawing is the map renderer's, which is not here.
 */
public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap map;
    private WalkingRouteLine line;

    public WalkingRouteOverlay(BaiduMap map) { this.map = map; }

    public void setData(WalkingRouteLine line) { this.line = line; }

    public BitmapDescriptor getStartMarker() { return null; }

    public BitmapDescriptor getTerminalMarker() { return null; }

    /**
     * Adds nothing; the samples' overlay puts the route's lines and markers on the map.
     */
    public void addToMap() { }

    public void zoomToSpan() { }

    @Override
    public boolean onMarkerClick(Marker marker) { return false; }
}
