package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the Baidu map SDK (a map renderer and tile service that cannot be had here): the map is a plain
 * grey area; its BaiduMap keeps the state the screens set (status, overlays, own location) and draws nothing.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public BaiduMap getMap() { return map; }

    public void onPause() { }

    public void onResume() { }

    public void onDestroy() { }
}
