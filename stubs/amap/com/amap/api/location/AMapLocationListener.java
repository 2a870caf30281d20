package com.amap.api.location;

/**
 * Part of the plain stand-in for AMap's location SDK: told each fix.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
