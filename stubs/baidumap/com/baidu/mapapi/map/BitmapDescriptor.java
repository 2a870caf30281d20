package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): an icon by resource id. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }

    public void recycle() { }
}
