package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): walking routes found. */
public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();

    public List<WalkingRouteLine> getRouteLines() { return lines; }
}
