package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): accepts what the screens put on the map. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) { }

    public void setMyLocationData(MyLocationData data) { }

    public void setMapStatus(MapStatusUpdate update) { }

    public void animateMapStatus(MapStatusUpdate update) { }

    public Overlay addOverlay(OverlayOptions options) {
        return options instanceof MarkerOptions ? new Marker((MarkerOptions) options) : new Overlay();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { }
}
