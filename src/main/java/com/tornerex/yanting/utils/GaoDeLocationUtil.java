/*
 * A process-wide singleton that owns one AMap client and hands each result to every listener. The
 * client is created on the first startLocate and set for a single fix with an address; later calls
 * reuse it and start it again. If creating or starting the client throws, the listeners still hear
 * back, with a location carrying an init-failure error code.
 */
package com.tornerex.yanting.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One AMap location client for the app: startLocate asks for one fix and hands it to every registered listener.
 */
public class GaoDeLocationUtil implements AMapLocationListener {
    private static GaoDeLocationUtil instance;
    /**
     * Kept in registration order without duplicates; the singleton holds each listener until it is
     * unregistered.
     */
    private final List<LocationChangeListener> listeners = new ArrayList<>();
    private AMapLocationClient client;

    public interface LocationChangeListener {
        void onLocationChange(AMapLocation aMapLocation);
    }

    public static synchronized GaoDeLocationUtil getInstance() {
        if (instance == null) instance = new GaoDeLocationUtil();
        return instance;
    }

    public void registerOnLocatedListener(LocationChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterOnLocatedListener(LocationChangeListener listener) {
        listeners.remove(listener);
    }

    public void startLocate(Context context) {
        try {
            if (client == null) {
                // Application context, so the long-lived client holds no activity.
                client = new AMapLocationClient(context.getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            client.startLocation();
        } catch (Exception e) {
            // As AMap itself answers a failed fix: a location without an address, carrying the error.
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            onLocationChanged(failed);
        }
    }

    public void stopLocate() {
        if (client != null) client.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Iterates over a copy, so a listener may unregister itself inside the callback without a
        // ConcurrentModificationException.
        for (LocationChangeListener listener : new ArrayList<>(listeners)) listener.onLocationChange(location);
    }
}
