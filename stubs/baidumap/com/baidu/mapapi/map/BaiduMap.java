package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (see MapView): accepts what the screens put on the map. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public void setMyLocationEnabled(boolean enabled) { }

    public void setMyLocationData(MyLocationData data) { }

    public void setMapStatus(MapStatusUpdate update) { }

    public void animateMapStatus(MapStatusUpdate update) { }

    public Overlay addOverlay(OverlayOptions options) {
        return options instanceof MarkerOptions ? new Marker((MarkerOptions) options) : new Overlay();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { }

    public void setOnMapClickListener(OnMapClickListener listener) { }

    public void showInfoWindow(InfoWindow window) { }

    public void hideInfoWindow() { }

    /**
     * Does nothing in this stub, while the Baidu map's clear removes every overlay and info
     * window.
     */
    public void clear() { }
}
