/*
 * Holds one map point; the constructor sets title, address and location, leaving iconID at zero
 * until assigned.
 */
package com.belvebex.zbmy.main.model;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的一个点：名称、地址、位置和图标
 */
public class BaiDuPointInfo {
	public String title;
	public String address;
	public LatLng location;
	public int iconID;

	public BaiDuPointInfo(String title, String address, LatLng location) {
		this.title = title;
		this.address = address;
		this.location = location;
	}
}
