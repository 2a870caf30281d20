package com.baidu.mapapi.search.route;

/**
 * Plain stand-in for the Baidu route search SDK (a route service that cannot be had here): a search can be made
 * ready; no route is ever found, and a driving search answers so.
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        // Answers before returning, while the SDK's answer comes later.
        if (listener != null) listener.onGetDrivingRouteResult(new DrivingRouteResult());
        return true;
    }

    public void destroy() { listener = null; }
}
