package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }
}
