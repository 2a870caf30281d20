package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): a route's start or end. */
public class PlanNode {
    public static PlanNode withLocation(LatLng location) { return new PlanNode(); }
}
