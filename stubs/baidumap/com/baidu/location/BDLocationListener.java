package com.baidu.location;

/** Plain stand-in for the Baidu location SDK (see LocationClient). */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
