package com.baidu.location;

/** Plain stand-in for the Baidu location SDK (see LocationClient): a position fix. */
public class BDLocation {
    private double latitude, longitude;
    private float radius;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public float getRadius() { return radius; }
}
