package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView): a marker's options. */
public class MarkerOptions extends OverlayOptions {
    LatLng position;

    public MarkerOptions position(LatLng p) { position = p; return this; }

    /**
     * Dropped here; the SDK keeps the icon.
     */
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public MarkerOptions zIndex(int z) { return this; }

    public MarkerOptions draggable(boolean d) { return this; }
}
