package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView). */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status, null); }

    public static MapStatusUpdate newLatLng(LatLng center) { return new MapStatusUpdate(null, center); }

    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(new MapStatus(zoom), null); }
}
