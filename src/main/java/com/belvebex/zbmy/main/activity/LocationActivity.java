/*
 * Shows the device's position on a Baidu map. onCreate builds the header and the map, turns on the
 * location layer, then registers a listener and starts a LocationClient with GPS on. Each fix
 * moves the location marker and pans the map to it. onDestroy stops the client before destroying
 * the map.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.yanting.R;

/**
 * 我的位置：地图上显示当前位置
 */
public class LocationActivity extends BaseActivity {
	private MapView mapView;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_location);
		initViews();
		initListeners();
		headerHolder.headTitleTv.setText("我的位置");
		// initViews and initListeners come from BaseActivity and run before headerHolder is used.
		mapView = (MapView) findViewById(R.id.mapview);
		final BaiduMap map = mapView.getMap();
		// The location layer must be enabled for setMyLocationData to draw anything.
		map.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// mapView is set to null in onDestroy, so fixes that arrive after teardown are
				// dropped here.
				if (location != null && mapView != null) {
					map.setMyLocationData(new MyLocationData.Builder().latitude(location.getLatitude())
							.longitude(location.getLongitude()).build());
					map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
				}
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Fixes come back in bd09ll coordinates and are passed to the map unchanged.
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// The client is stopped first, so no further fix reaches a destroyed map.
		locationClient.stop();
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}
}
