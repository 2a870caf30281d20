package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): options of something to draw. */
public abstract class OverlayOptions {
}
