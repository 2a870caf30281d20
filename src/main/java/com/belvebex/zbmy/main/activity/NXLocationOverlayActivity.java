/*
 * Shows a Baidu map centred on the device and plots search results on it as markers. onCreate
 * reads an optional list of LbsInfo from the Intent's "lbs" extra, sets up the map and starts a
 * LocationClient whose updates go to LocationReceiver. The first accepted fix centres the map and
 * launches one search, chosen by the first LbsInfo's lbs_showwhat. NetResultCallback stores the
 * returned points in pointInfos and draws them with addMarkers. resetOverlay and the driving-route
 * callback also call addMarkers after clearing the map. onDestroy releases the map view, location
 * client and route search.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belvebex.zbmy.main.loader.LbsRegionSearchTask;
import com.belvebex.zbmy.main.loader.LbsSearchTask;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;
import com.belvebex.zbmy.main.model.LbsInfo;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.List;

public class NXLocationOverlayActivity extends BaseActivity implements
		BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
	private MapView mapView;
	BaiduMap baiduMap;
	InfoWindow infoWindow;

	private LocationClient locationClient;
	BDLocation lastLocation = null;
	private List<LbsInfo> lbsInfos = null;
	List<BaiDuPointInfo> pointInfos = null;

	/**
	 * Created during construction, so it exists when onCreate registers it with the location
	 * client.
	 */
	public LocationReceiver locationReceiver = new LocationReceiver();
	/**
	 * Cleared on the first accepted location, so centring and the search happen once even though
	 * updates keep arriving.
	 */
	boolean firstLocate = true;

	TextView firstInfoText = null;
	TextView secondInfoText = null;
	View infoView = null;

	RoutePlanSearch routePlanSearch = null;
	OverlayManager overlayManager = null;

	OnGetGeoCoderResultListener geoCoderListener = new GeoCoderResultListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locationoverlay);

		// Without this extra, lbsInfos stays null and no search is ever started. The cast assumes
		// the sender stored a List of LbsInfo.
		Serializable obj = this.getIntent().getSerializableExtra("lbs");

		if (ObjTool.isNotNull(obj)) {
			lbsInfos = (List<LbsInfo>) obj;
		}
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationReceiver);

		// bd09ll returns coordinates in the map's own system, so they go straight into LatLng and
		// the search tasks. A 1000 ms scan span asks for repeated updates rather than a single
		// fix.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(this);
		// Marker taps are handled by MarkerClickListener2; plain map taps only close the info
		// window.
		baiduMap.setOnMarkerClickListener(new MarkerClickListener2(this));
		baiduMap.setOnMapClickListener(this);
	}

	/**
	 * Requires pointInfos to be non-null. Each point gets a marker with its own iconID and a
	 * zIndex equal to its list position, so with three points the last one (zIndex 2) is drawn
	 * over the first (zIndex 0).
	 */
	public void addMarkers() {

		for (int i = 0; i < pointInfos.size(); i++) {
			BaiDuPointInfo pointInfo = pointInfos.get(i);
			BitmapDescriptor mapd = BitmapDescriptorFactory
					.fromResource(pointInfo.iconID);
			LatLng latlng = new LatLng(pointInfo.location.latitude,
					pointInfo.location.longitude);
			MarkerOptions options = new MarkerOptions().position(latlng).icon(
					mapd).zIndex(i);
			
			baiduMap.addOverlay(options);
		}
	}

	public void clearOverlay(View view) {
		baiduMap.clear();
	}

	/**
	 * Clears every overlay, including a drawn route, and redraws only the stored points.
	 */
	public void resetOverlay(View view) {
		clearOverlay(null);
		if (ObjTool.isNotNull(pointInfos)) {
			addMarkers();
		}
	}

	@Override
	protected void onPause() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
		if (ObjTool.isNotNull(mapView)) {

			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
		if (ObjTool.isNotNull(mapView)) {

			mapView.onResume();
		}
		super.onResume();
	}

	/**
	 * mapView is destroyed and set to null first, so a location update that still arrives is
	 * dropped by LocationReceiver's mapView == null check.
	 */
	@Override
	protected void onDestroy() {
		// MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
		if (ObjTool.isNotNull(mapView)) {

			mapView.onDestroy();
			mapView = null;
		}

		if (ObjTool.isNotNull(locationClient)) {
			locationClient.stop();
		}

		if (ObjTool.isNotNull(baiduMap)) {

			baiduMap.setMyLocationEnabled(false);
		}
		if (ObjTool.isNotNull(routePlanSearch)) {
			routePlanSearch.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Supplies no bitmap for either end of the route, overriding getStartMarker and
	 * getTerminalMarker of DrivingRouteOverlay.
	 */
	private class RouteOverlay extends DrivingRouteOverlay {
		public RouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return null;
		}
	}

	// 实现DrivingRouteResultListener接口
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null result, or any error code including an ambiguous address, ends here with a toast,
		// so the block below runs only on NO_ERROR. It clears the map, puts the point markers
		// back, draws just the first route line and zooms to fit it.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR
				&& result.error == SearchResult.ERRORNO.NO_ERROR) {
			baiduMap.clear();
			addMarkers();
			DrivingRouteOverlay overlay = new RouteOverlay(this.baiduMap);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();

		}
	}

	/**
	 * Only driving routes are drawn; transit and walking results are ignored.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

	/**
	 * Returns false and does nothing for taps on map POIs.
	 */
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	public void onMapClick(LatLng point) {

		baiduMap.hideInfoWindow();
	}

	/**
	 * Shared by all three search task variants started in LocationReceiver.
	 */
	class NetResultCallback implements NetCallBack {

		@Override
		public void onError(Object... params) {

			dismissLoading();

			// Shows the first error parameter as text, or a fixed message when no parameters came
			// back.
			if (ObjTool.isNotNull(params)) {
				AppTool.tlMsg(context, params[0] + "");
			} else {
				AppTool.tlMsg(context, "没有获取到点");
			}
		}

		@Override
		public void onSuccess(Object... params) {
			dismissLoading();
			if (ObjTool.isNotNull(params)) {
				// params[0] must be a List of BaiDuPointInfo. Every point's icon is overwritten
				// with dt_wzd_a before drawing, because addMarkers reads iconID.
				pointInfos = (List<BaiDuPointInfo>) params[0];

				for (int i = 0; i < pointInfos.size(); i++) {
					pointInfos.get(i).iconID = R.drawable.dt_wzd_a;

				}
				addMarkers();
			}
		}
	}

	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			// Stores every accepted fix in lastLocation, but only the first one sets the location
			// dot and pans the map.
			if (location == null || mapView == null) {
				return;
			}
			lastLocation = location;
			if (firstLocate) {
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius()).direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				firstLocate = false;
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(
						location.getLatitude(), location.getLongitude()));
				baiduMap.animateMapStatus(msu);

				// 首次定位成功后进行附近搜索

				if (ObjTool.isNotNull(lbsInfos)) {
					LbsSearchTask lbsSearchTask = null;
					if (lbsInfos.get(0).lbs_showwhat == 0) {
						lbsSearchTask = new LbsSearchTask(
								new NetResultCallback());
						lbsSearchTask.execute("YOUR_LBS_AK", lbsInfos.get(0).lbs_tableid,
								lbsInfos.get(0).lbs_tag, location.getLongitude() + ","
										+ location.getLatitude(), 10000,
								lbsInfos.get(0).lbs_pagesize);
					} else if (lbsInfos.get(0).lbs_showwhat == 1) {
						lbsSearchTask = new LbsSearchTask(
								new NetResultCallback());
						lbsSearchTask.execute("YOUR_LBS_AK", lbsInfos.get(0).lbs_tableid,
								lbsInfos.get(0).lbs_tag,
								lbsInfos.get(0).lbs_location, 10000,
								lbsInfos.get(0).lbs_pagesize);
					} else if (lbsInfos.get(0).lbs_showwhat == 2) {
						LbsRegionSearchTask lbsRegionSearchTask = new LbsRegionSearchTask(
								new NetResultCallback());
						lbsRegionSearchTask.execute("YOUR_LBS_AK", lbsInfos.get(0).lbs_tableid,
								lbsInfos.get(0).lbs_region,
								lbsInfos.get(0).lbs_pagesize,
								lbsInfos.get(0).lbs_tag);
					}
				}
			}
		}

		public void handleLocation(BDLocation location) {

		}
	}
}
