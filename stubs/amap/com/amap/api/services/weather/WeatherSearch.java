package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for AMap's weather search (AMap's service cannot be had here): searchWeatherAsyn answers the
 * listener, on the main thread, that the query failed (CODE_SERVICE_UNREACHABLE, where 1000 would be success),
 * without a result.
 */
public class WeatherSearch {
    public static final int CODE_SERVICE_UNREACHABLE = 1802;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery asked = query;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || asked == null) return;
                if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE) listener.onWeatherLiveSearched(null, CODE_SERVICE_UNREACHABLE);
                else listener.onWeatherForecastSearched(null, CODE_SERVICE_UNREACHABLE);
            }
        });
    }
}
