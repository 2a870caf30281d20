/*
 * Plots a list of earthquakes passed in the "list" extra as markers on a Baidu map and shows the
 * user's location. initMap starts at zoom 8 and first centres on the location cached in
 * CustomApplication, if one exists. The first live fix recentres the map and saves that fix back
 * to the cache, so a later visit opens near the user straight away. addMarkers must run after
 * initMap, because it draws on baiduMap.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;

import java.util.List;

public class DizhenMapAct extends BaseActivity {

	protected View contentView;

	private TextView headLeftTv;
	private TextView headTitleTv;
	private TextView headRightTv;

	private MapView mapView;
	BaiduMap baiduMap;
	private LocationClient locationClient;

	private TextView addressTv;
	private TextView magnitudeTv;
	private TextView depthTv;
	private TextView longitudeTv;
	private TextView latitudeTv;
	private TextView timeTv;
	private TextView distanceTv;
	private ImageView zhenDistanceImg;

	public boolean firstLocate = true;

	List<ContentStruct> contentList;

	// 标记
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dizhen_map_list);
		inflater = LayoutInflater.from(this);
		contentList = (List<ContentStruct>) getIntent().getSerializableExtra("list");
		LogUtils.e("datalist==" + contentList);
		initTitleBar();
		initMap();
		addMarkers();

	}

	/**
	 * 添加标记
	 */
	private void addMarkers() {
		// A null or empty list adds no markers and registers no marker-click listener.
		if (contentList != null && contentList.size() > 0) {
			for (int i = 0; i < contentList.size(); i++) {
				ContentStruct struct = contentList.get(i);
				// Each marker's zIndex is its list position, for example 0 for the first entry and
				// 4 for the fifth, so the markers get distinct indexes. The shared markerIcon is
				// reused for all of them.
				MarkerOptions option2 = new MarkerOptions()
						.position(new LatLng(struct.getLatitude(), struct.getLongitude()))
						.icon(markerIcon).zIndex(i).draggable(false);
				baiduMap.addOverlay(option2);
			}

			baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));

		}
	}

	private void initMap() {
		mapView = (MapView) findViewById(R.id.mapview);
		baiduMap = mapView.getMap();

		baiduMap.setMyLocationEnabled(true);

		// 初始化地图放大系数
		MapStatus mMapStatus = new MapStatus.Builder().zoom(8).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);
		locationClient = new LocationClient(DizhenMapAct.this);

		// 定位用户位置
		locationClient.registerLocationListener(new MyLocationListener());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 是否打开GPS
		option.setCoorType("bd09ll");// 设置返回值的坐标类型。
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		locationClient.setLocOption(option);
		locationClient.start();
		// The cached location only sets the initial centre. The my-location marker appears once
		// the location client delivers its own fix.
		BDLocation location = CustomApplication.loadLocation();
		if (location != null) {
			// 定位用户位置
			MapStatusUpdate u = MapStatusUpdateFactory
					.newLatLng(new LatLng(location.getLatitude(), location
							.getLongitude()));
			baiduMap.animateMapStatus(u);
		}
	}

	private void initTitleBar() {
		headLeftTv = (TextView) findViewById(R.id.headLeft);
		headTitleTv = (TextView) findViewById(R.id.headTitle);
		headRightTv = (TextView) findViewById(R.id.headRight);

		headTitleTv.setText("地震预警");
		headLeftTv.setBackgroundResource(R.drawable.back_btn_selector);

		headLeftTv.setOnClickListener(new MapBackListener(this));
	}

	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Each fix updates the my-location marker. Only the first fix recentres the map and
			// updates the cache; later fixes leave the view where the user has moved it.
			if (location != null && mapView != null) {
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						.direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude())
						.build();
				baiduMap.setMyLocationData(locData);
				if (firstLocate) {
					firstLocate = false;

					// 定位用户位置
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLng(new LatLng(location.getLatitude(), location
									.getLongitude()));
					baiduMap.animateMapStatus(u);
					CustomApplication.saveLocation(location);
				}

			}
		}

		public void onLocationUpdate(BDLocation location) {

		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The shared marker bitmap is recycled only after the map view is destroyed, so no marker
		// still draws with it.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		markerIcon.recycle();
		mapView = null;
		super.onDestroy();
	}

}
