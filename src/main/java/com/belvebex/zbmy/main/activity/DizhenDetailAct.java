/*
 * Shows one earthquake on a Baidu map with its details and the user's distance to the epicentre.
 * onCreate takes the ContentStruct from the "bean" extra for the category and content ids. It
 * centres and marks the map when coordinates are present, starts location updates in initMap, and
 * requests the full record through DizhenDetailTask, whose callback receives the result. The first
 * location fix stores userLatLng, and showDetail fills the text fields. Both paths call
 * updateDistance, which writes the distance only once both positions it needs are set. A
 * walking-route callback can draw the first route line found.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belvebex.zbmy.main.loader.DizhenDetailTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.DizhenBean;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.main.util.DistanceUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.ObjTool;

public class DizhenDetailAct extends BaseActivity implements
		OnGetRoutePlanResultListener {

	private TextView titleBarLeft;
	private TextView titleBarTitle;
	private TextView titleBarRight;

	private MapView mapView;
	private BaiduMap baiduMap;
	private LocationClient locationClient;

	private TextView addressTv;
	private TextView magnitudeTv;
	private TextView depthTv;
	private TextView longitudeTv;
	private TextView latitudeTv;
	private TextView timeTv;
	private TextView distanceTv;
	private TextView zhenDistanceImg;

	/**
	 * Written once, by the first location fix, and read by updateDistance; firstLocate is what
	 * keeps later fixes from overwriting it.
	 */
	public LatLng userLatLng;
	public boolean firstLocate = true;

	/**
	 * Fallbacks used when no bean extra is supplied: category "1355" and an empty content id.
	 */
	private String catId = "1355";
	private String contentId = "";

	/**
	 * Stays false in this class, so the route overlay draws no start or end icons.
	 */
	boolean showMarkers = false;

	// 地震详情
	ContentStruct contentBean;

	DizhenBean dizhenBean;
	RoutePlanSearch routeSearch = null;

	// 地震中心位置
	private LatLng targetLatLng;
	// 导航路线
	private WalkingRouteLine routeLine;

	// 导航路线
	private WalkingRouteOverlay routeOverlay;
	// 选中的路线索引
	private int selectedRouteIndex;

	// 标记
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dizhen_detail);
		// A missing extra leaves contentBean null; the map then keeps the default zoom with no
		// marker, and the detail request uses the fallback ids.
		contentBean = (ContentStruct) getIntent().getSerializableExtra("bean");
		if (contentBean != null) {
			catId = contentBean.getCatid();
			contentId = contentBean.getId();
		}
		initTitleBar();
		initViews2();
		initMap();
		if (contentBean != null) {
			// Both coordinates must be non-null, because they are passed straight into LatLng and
			// would fail on unboxing.
			if (contentBean.getLatitude() != null && contentBean.getLongitude() != null) {
				targetLatLng = new LatLng(contentBean.getLatitude(), contentBean.getLongitude());
				// 定位地震中心位置
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(targetLatLng);
				baiduMap.animateMapStatus(u);
				// 显示地震中心位置图标
				MarkerOptions option2 = new MarkerOptions()
						.position(targetLatLng).icon(markerIcon).zIndex(0).draggable(false);
				baiduMap.addOverlay(option2);
			}
		}

		// showLoading runs before the task starts. Dismissing the loading view is left to the
		// callback.
		requestDetail();
	}

	private void initTitleBar() {
		titleBarLeft = (TextView) findViewById(R.id.headLeft);
		titleBarTitle = (TextView) findViewById(R.id.headTitle);
		titleBarRight = (TextView) findViewById(R.id.headRight);

		titleBarTitle.setText("详情");
		titleBarLeft.setBackgroundResource(R.drawable.back_btn_selector);

		Drawable drawable = getResources().getDrawable(R.drawable.share_bg);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		titleBarRight.setCompoundDrawables(drawable, null, null, null);
		titleBarLeft.setOnClickListener(new DetailBackListener(this));
		titleBarRight.setOnClickListener(new DetailShareListener(this));
	}

	/**
	 * 加载显示地震详情
	 * 
	 * @param bean
	 */
	void showDetail(DizhenBean bean) {
		// A null bean leaves every field unchanged. Otherwise the distance label is reset to its
		// prefix, and updateDistance fills it in if both positions are known.
		if (bean != null) {
			addressTv.setText("地点: " + bean.getDestination());
			magnitudeTv.setText("震级: " + bean.getMagnitude() + "级");
			depthTv.setText("震源深度: " + bean.getDepth() + "千米");
			longitudeTv.setText("经度: " + bean.getLongitude_direction()
					+ bean.getLongitude() + "度");
			latitudeTv.setText("纬度: " + bean.getLatitude_direction()
					+ bean.getLatitude() + "度");
			timeTv.setText("发震时刻: " + bean.getDate());
			distanceTv.setText("震中距离: ");
			targetLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
			updateDistance();
		}
	}

	/**
	 * Sets the map to zoom 15 and enables the my-location layer before any fix arrives. It
	 * registers this activity for route results. It then asks the location client for a
	 * GPS-capable fix every 1000 ms in bd09ll coordinates.
	 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.mapview);
		baiduMap = mapView.getMap();
		// 开启定位
		baiduMap.setMyLocationEnabled(true);
		// 路线搜索器
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);

		// 初始化地图放大系数
		MapStatus mMapStatus = new MapStatus.Builder().zoom(15).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);
		locationClient = new LocationClient(DizhenDetailAct.this);

		// 定位用户位置
		locationClient.registerLocationListener(new MyLocationListener());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 是否打开GPS
		option.setCoorType("bd09ll");// 设置返回值的坐标类型。
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Runs on each location fix. Every fix moves the my-location marker, but only the first one
	 * records the user position and triggers a distance update.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// mapView is set to null in onDestroy, so fixes that arrive after destruction are
			// ignored.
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
					userLatLng = new LatLng(location.getLatitude(),
							location.getLongitude());
					updateDistance();
				}
			}
		}

		public void onLocationUpdate(BDLocation location) {

		}
	}

	/**
	 * 绑定组件
	 */
	private void initViews2() {
		addressTv = (TextView) findViewById(R.id.tv_address);
		magnitudeTv = (TextView) findViewById(R.id.tv_zhenji);
		depthTv = (TextView) findViewById(R.id.tv_zhenyuanshendu);
		longitudeTv = (TextView) findViewById(R.id.tv_long);
		latitudeTv = (TextView) findViewById(R.id.tv_lat);
		timeTv = (TextView) findViewById(R.id.tv_time);
		distanceTv = (TextView) findViewById(R.id.tv_zhenzhongjuli);
		zhenDistanceImg = (TextView) findViewById(R.id.img_zhenzhongjuli);
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	/**
	 * 更新距离
	 */
	public void updateDistance() {
		// Does nothing until both the user position and dizhenBean exist. The epicentre is passed
		// as strings built from the bean's latitude and longitude, alongside the user's LatLng.
		if (userLatLng != null && dizhenBean != null) {
			String distance = DistanceUtil.getDistance("" + dizhenBean.getLatitude(),
					"" + dizhenBean.getLongitude(), userLatLng);
			distanceTv.setText("震中距离: " + distance);
		}
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped and the location layer is disabled before the map view is
		// destroyed, so no fix is applied to a destroyed map.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * Created when the activity is, and shared by every request started through requestDetail.
	 */
	NetCallBack callback = new DetailCallBack(this);

	void requestDetail() {
		showLoading();
		// With a non-null user token the task gets three arguments (category, content id, token);
		// without one it gets only the two ids.
		if (ObjTool.isNotNull(AppSession.UserSession.getUserToken())) { // 有用户参数时一并传入
			new DizhenDetailTask(callback).execute(catId, contentId,
					AppSession.UserSession.getUserToken());
		} else {
			new DizhenDetailTask(callback).execute(catId, contentId);
		}
	}

	// 自定义起点、终点图标
	private class WalkingRouteMarkerOverlay extends WalkingRouteOverlay {

		public WalkingRouteMarkerOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {

			// Returning null leaves the overlay without a custom start icon while showMarkers is
			// false.
			if (showMarkers) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (showMarkers) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
			}
			return null;
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or any error code shows a short "no result" toast and leaves the map
		// untouched.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(DizhenDetailAct.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			selectedRouteIndex = -1;
			// Only the first route line is used and drawn. The overlay also becomes the map's
			// marker-click listener, replacing any listener set earlier.
			routeLine = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new WalkingRouteMarkerOverlay(baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

}
