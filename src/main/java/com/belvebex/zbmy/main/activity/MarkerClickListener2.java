/*
 * Handles marker taps on the LBS map. It finds the point whose location equals the marker position
 * exactly, fills a shared info view with its title and address, and shows it in an InfoWindow.
 * When a last known location exists, it also starts a driving route search from there to the
 * marker, and that search answers asynchronously.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;

/**
 * 点 LBS 地图上的点：在点上方显示名称和地址，并规划从当前位置到该点的驾车路线
 */
public class MarkerClickListener2 implements BaiduMap.OnMarkerClickListener {
	private final NXLocationOverlayActivity host;

	public MarkerClickListener2(NXLocationOverlayActivity host) {
		this.host = host;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Before the points arrive there is nothing to match, so the tap is not consumed.
		if (host.pointInfos == null) {
			return false;
		}
		LatLng position = marker.getPosition();
		for (BaiDuPointInfo point : host.pointInfos) {
			if (point.location.latitude != position.latitude || point.location.longitude != position.longitude) {
				continue;
			}
			// The two-line white view is built once and reused; later taps only change its text.
			if (host.infoView == null) {
				LinearLayout layout = new LinearLayout(host);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setBackgroundColor(0xFFFFFFFF);
				host.firstInfoText = new TextView(host);
				host.secondInfoText = new TextView(host);
				layout.addView(host.firstInfoText);
				layout.addView(host.secondInfoText);
				host.infoView = layout;
			}
			host.firstInfoText.setText(point.title);
			host.secondInfoText.setText(point.address);
			// A new InfoWindow is created on each tap because the position differs per marker.
			host.infoWindow = new InfoWindow(host.infoView, position, -47);
			host.baiduMap.showInfoWindow(host.infoWindow);
			// Without a known location only the info window shows, and no route is planned.
			if (host.lastLocation != null) {
				LatLng from = new LatLng(host.lastLocation.getLatitude(), host.lastLocation.getLongitude());
				host.routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(from))
						.to(PlanNode.withLocation(position)));
			}
			return true;
		}
		return false;
	}
}
