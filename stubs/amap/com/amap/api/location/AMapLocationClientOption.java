/*
 * Both setters ignore their value, unlike AMap's option.
 */
package com.amap.api.location;

/**
 * Part of the plain stand-in for AMap's location SDK: how a client is to locate (once, with the address);
 * the stand-in's client has no position either way.
 */
public class AMapLocationClientOption {
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
