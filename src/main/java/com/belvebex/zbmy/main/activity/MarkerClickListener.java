/*
 * Opens earthquake details from a map marker. The marker is matched to an item of host.contentList
 * by exact latitude and longitude, and the first match is sent to DizhenDetailAct as the "bean"
 * extra.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.belvebex.zbmy.main.model.ContentStruct;

/**
 * 点地图上的地震标记：打开该地震的详情
 */
public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	private final DizhenMapAct host;

	public MarkerClickListener(DizhenMapAct host) {
		this.host = host;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		for (ContentStruct content : host.contentList) {
			// Items without coordinates are skipped. The Double values are unboxed and compared
			// exactly, so markers must be placed from these same values.
			if (content.getLatitude() != null && content.getLatitude() == marker.getPosition().latitude
					&& content.getLongitude() != null && content.getLongitude() == marker.getPosition().longitude) {
				Intent intent = new Intent(host, DizhenDetailAct.class);
				intent.putExtra("bean", content);
				host.startActivity(intent);
				return true;
			}
		}
		// No match returns false, which leaves the map's default marker handling in place.
		return false;
	}
}
