package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch). */
public class DrivingRouteResult extends SearchResult {
}
