package com.baidu.mapapi.search.route;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): one walking route. */
public class WalkingRouteLine {
}
