/*
 * Computes the great-circle distance in kilometres between a position given as latitude and
 * longitude text and a LatLng, and formats it with one decimal.
 */
package com.belvebex.zbmy.main.util;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * 两点间的球面距离
 */
public class DistanceUtil {
	private static final double EARTH_RADIUS_KM = 6371.0;

	/** 纬度、经度文本与坐标之间的距离，如“12.3公里” */
	public static String getDistance(String lat, String lng, LatLng to) {
		// Haversine formula: a is the squared half-chord between the points, and the central angle
		// is 2·asin(√a). Double.parseDouble throws NumberFormatException on text that is not a
		// number.
		double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(to.latitude);
		double dLa = la2 - la1, dLo = Math.toRadians(to.longitude - Double.parseDouble(lng));
		double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		double km = 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
		// Locale.CHINA fixes the decimal point, so 12.34 km prints as 12.3公里.
		return String.format(Locale.CHINA, "%.1f公里", km);
	}
}
