package com.baidu.mapapi.search.route;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): a driving route request. */
public class DrivingRoutePlanOption {
    public DrivingRoutePlanOption from(PlanNode node) { return this; }

    public DrivingRoutePlanOption to(PlanNode node) { return this; }
}
