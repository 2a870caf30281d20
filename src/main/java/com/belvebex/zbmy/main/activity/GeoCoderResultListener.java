/*
 * Geocoder listener for the LBS map page; it only holds a reference to its host
 * NXLocationOverlayActivity.
 */
package com.belvebex.zbmy.main.activity;

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

/**
 * LBS 地图页的地址解析监听（该页不发起地址解析）
 */
public class GeoCoderResultListener implements OnGetGeoCoderResultListener {
	private final NXLocationOverlayActivity host;

	public GeoCoderResultListener(NXLocationOverlayActivity host) {
		this.host = host;
	}
}
