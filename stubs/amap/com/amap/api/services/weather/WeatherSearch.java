/*
 * Unlike AMap's search, this one ignores the context and needs no AMap key; only the system
 * property decides whether a search can succeed.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for AMap's weather search (AMap's service cannot be had here), asking the weather of the app's backend
 * stand-in instead: searchWeatherAsyn GETs the address in the system property "yanting.weatherUrl" with
 * "?city=" the query's city, and answers the listener, on the main thread, with the city's live weather (code 1000),
 * or without a result (CODE_SERVICE_UNREACHABLE) when the property is not set, the service cannot be reached or lacks
 * the city. Forecasts are not served.
 */
public class WeatherSearch {
    public static final String URL_PROPERTY = "yanting.weatherUrl";
    public static final int CODE_SUCCESS = 1000;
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
        if (asked == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LocalWeatherLive live = asked.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE ? live(asked.getCity()) : null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (asked.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) listener.onWeatherForecastSearched(null, CODE_SERVICE_UNREACHABLE);
                        else if (live == null) listener.onWeatherLiveSearched(null, CODE_SERVICE_UNREACHABLE);
                        else listener.onWeatherLiveSearched(new LocalWeatherLiveResult(live), CODE_SUCCESS);
                    }
                });
            }
        }).start();
    }

    /**
     * The city's live weather as the service answers it, or null.
     */
    private static LocalWeatherLive live(String city) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || city == null) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + "?city=" + URLEncoder.encode(city, "UTF-8")).openConnection();
            if (c.getResponseCode() != 200) return null;
            try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                // Gson fills LocalWeatherLive by field name, so the service must answer with the
                // keys weather, temperature, windDirection, windPower and humidity; AMap's own
                // answer also carries the city.
                return new Gson().fromJson(in, LocalWeatherLive.class);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
