package com.baidu.mapapi.search.route;

/**
 * Plain stand-in for the Baidu route search SDK (a route service that cannot be had here): a search can be made
 * ready; no route is ever found.
 */
public class RoutePlanSearch {
    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { }
}
