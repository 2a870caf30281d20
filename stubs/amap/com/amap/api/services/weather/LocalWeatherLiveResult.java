package com.amap.api.services.weather;

/**
 * Part of the plain stand-in for AMap's weather search: the answer to a live weather query.
 */
public class LocalWeatherLiveResult {
    private LocalWeatherLive liveResult;

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
