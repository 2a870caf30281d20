package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu geocoding SDK: a listener for geocoding results (no geocoder is made here). */
public interface OnGetGeoCoderResultListener {
}
