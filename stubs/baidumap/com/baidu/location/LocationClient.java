package com.baidu.location;

import android.content.Context;

/**
 * Plain stand-in for the Baidu location SDK (a location service that cannot be had here): the client starts and
 * stops, and no position fix ever arrives, so screens keep their "no location yet" state.
 */
public class LocationClient {
    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener listener) { }

    public void setLocOption(LocationClientOption option) { }

    public void start() { }

    public void stop() { }
}
