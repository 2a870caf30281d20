/*
 * Serializable holder for one administrative area, which is a province, city or district. Fastjson
 * fills it from area.json through the setters, so the field names must match the JSON keys.
 */
package com.belvebex.zbmy.main.area;

import java.io.Serializable;

/**
 * 行政区：编号、名称、上级编号（省的上级为 "0"）
 */
public class AreaBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String area_name;
	private String parent_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
}
