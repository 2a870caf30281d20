/*
 * Province, city and district always read null here, having no setter; AMap's fixes can carry
 * them.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Part of the plain stand-in for AMap's location SDK (positioning is a device, maps a service, neither had here):
 * a fix with its address parts, or the error that left it without one.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_INIT = 9;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    private String province;
    private String city;
    private String district;
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
