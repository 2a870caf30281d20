package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (see MapView): the zoom level. */
public class MapStatus {
    final float zoom;

    MapStatus(float zoom) { this.zoom = zoom; }

    public static class Builder {
        private float zoom = 12;

        public Builder zoom(float z) { zoom = z; return this; }

        public MapStatus build() { return new MapStatus(zoom); }
    }
}
