package com.amap.api.services.weather;

/**
 * Part of the stand-in for AMap's weather search: the answer to a forecast query.
 */
public class LocalWeatherForecastResult {
}
