package com.baidu.mapapi.search.route;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): one driving route. */
public class DrivingRouteLine {
}
