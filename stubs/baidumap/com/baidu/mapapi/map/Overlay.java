package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): something drawn on the map. */
public class Overlay {
}
