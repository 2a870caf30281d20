/*
 * Serializable weather holder: city, current temperature, date text and a list of daily forecasts.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 天气：当前温度、日期和逐日预报（第一项为今天）
 */
public class WeatherStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String city;
	public String currentTemp;
	public String dateTime;
	public List<DayWeather> list;

	/** 一天的预报：天气编号（图标 "p" + 编号）、天气、气温、风力、星期 */
	public static class DayWeather implements Serializable {
		/**
		 * The nested class is static and serializable, so the forecast list can be serialized
		 * along with its parent.
		 */
		private static final long serialVersionUID = 1L;

		public String weather_id;
		public String weather;
		public String temperature;
		public String wind;
		public String week;
	}
}
