package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Plain stand-in for the Baidu map samples' overlay manager (see MapView): a group of overlays that is put on a map;
 * drawing is the map renderer's, which is not here.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap map;

    public OverlayManager(BaiduMap map) { this.map = map; }

    /**
     * Adds nothing here; the samples' version adds each overlay.
     */
    public void addToMap() { }

    public void zoomToSpan() { }

    @Override
    public boolean onMarkerClick(Marker marker) { return false; }
}
