package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView): a marker at a position. */
public class Marker extends Overlay {
    private final LatLng position;

    Marker(MarkerOptions options) { position = options.position; }

    public LatLng getPosition() { return position; }
}
