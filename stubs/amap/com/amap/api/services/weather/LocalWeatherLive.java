/*
 * Only Gson fills these fields; AMap's class also gives the city and report time.
 */
package com.amap.api.services.weather;

/**
 * Part of the stand-in for AMap's weather search: the weather now in a city.
 */
public class LocalWeatherLive {
    private String weather;
    private String temperature;
    private String windDirection;
    private String windPower;
    private String humidity;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
