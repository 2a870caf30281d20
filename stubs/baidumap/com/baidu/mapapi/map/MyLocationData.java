package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): the user's position on the map. */
public class MyLocationData {
    final double latitude, longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {
        private double latitude, longitude;

        /**
         * Accuracy and direction are dropped here; the SDK's data keeps both.
         */
        public Builder accuracy(float a) { return this; }

        public Builder direction(float d) { return this; }

        public Builder latitude(double v) { latitude = v; return this; }

        public Builder longitude(double v) { longitude = v; return this; }

        public MyLocationData build() { return new MyLocationData(latitude, longitude); }
    }
}
