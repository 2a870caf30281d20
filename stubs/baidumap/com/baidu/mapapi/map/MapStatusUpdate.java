package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView): a change of zoom or centre. */
public class MapStatusUpdate {
    final MapStatus status;
    final LatLng center;

    MapStatusUpdate(MapStatus status, LatLng center) {
        this.status = status;
        this.center = center;
    }
}
