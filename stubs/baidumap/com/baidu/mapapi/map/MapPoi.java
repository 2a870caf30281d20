package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): a point of interest that was tapped. */
public class MapPoi {
}
