/*
 * Serializable bean for one earthquake record, exposing each private field through a getter and
 * setter pair.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 地震详情：地点、震级、深度、经纬度、发震时刻
 */
public class DizhenBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String destination;
	private String magnitude;
	private String depth;
	/**
	 * Latitude and longitude are plain doubles, so an unset value reads as 0.0 rather than null.
	 */
	private double latitude;
	private double longitude;
	/**
	 * The direction strings are kept apart from the numeric coordinates; the setters store
	 * whatever string is given, without checking it.
	 */
	private String latitude_direction;
	private String longitude_direction;
	/**
	 * Kept as text; nothing in this class parses or checks its format.
	 */
	private String date;

	public String getDestination() { return destination; }
	public void setDestination(String destination) { this.destination = destination; }
	public String getMagnitude() { return magnitude; }
	public void setMagnitude(String magnitude) { this.magnitude = magnitude; }
	public String getDepth() { return depth; }
	public void setDepth(String depth) { this.depth = depth; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public String getLatitude_direction() { return latitude_direction; }
	public void setLatitude_direction(String d) { this.latitude_direction = d; }
	public String getLongitude_direction() { return longitude_direction; }
	public void setLongitude_direction(String d) { this.longitude_direction = d; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
}
