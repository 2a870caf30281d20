package com.baidu.mapapi.search.route;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch). */
public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
