package com.baidu.location;

/** Plain stand-in for the Baidu location SDK (see LocationClient): the request options are accepted. */
public class LocationClientOption {
    public void setOpenGps(boolean open) { }

    public void setCoorType(String type) { }

    public void setScanSpan(int millis) { }
}
