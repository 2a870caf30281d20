/*
 * Describes one entry of a menu tree: each entry carries display and action strings, three access
 * flags and an optional list of child entries of the same type, so a whole menu nests recursively.
 * The action value can hold several parts joined by ';;', which getValues splits on demand rather
 * than storing.
 */
package com.belvebex.zbmy.main.model;

import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class LeftMenu implements Serializable{
	/**
	 * 侧边栏
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String icon;
	private String type;
	private String type_value;
	/**
	 * Children use this same type, so the class itself puts no limit on depth.
	 */
	private List<LeftMenu> sub_menu;
	private boolean needlogin;
	private boolean needcheck;
	private boolean needauth;
	/** 区县子菜单：打开区县页（"1"）还是网页 */
	private String if_detail;
	/** 区县子菜单：网页地址 */
	private String menu_url;
	/** 区县子菜单：区县代号 */
	private String nickname;
	private String[] values;
	
	public LeftMenu() {
		super();
	}

	/**
	 * Leaves if_detail, menu_url, nickname and values null.
	 */
	public LeftMenu(String name, String icon, String type, 
			String type_value, List<LeftMenu> sub_menu,boolean needlogin,
			boolean needcheck,boolean needauth) {
		super();
		this.name = name;
		this.icon = icon;
		this.type = type;
		this.type_value = type_value;
		this.sub_menu = sub_menu;
		this.needlogin = needlogin;
		this.needcheck = needcheck;
		this.needauth = needauth;
	}
	/**
	 * Splits type_value on the literal ';;' on each call and returns a new array; e.g. 'a;;b'
	 * gives [a, b] and 'a;;' gives [a] because split drops trailing empty strings. When
	 * ObjTool.isNotNull rejects type_value the result is null, so callers must check before
	 * indexing.
	 */
	public String[] getValues() {
		if(ObjTool.isNotNull(type_value)){
			return type_value.split(";;");
		}
		return null;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType_value() {
		return type_value;
	}
	public void setType_value(String type_value) {
		this.type_value = type_value;
	}
	public List<LeftMenu> getSub_menu() {
		return sub_menu;
	}
	public void setSub_menu(List<LeftMenu> sub_menu) {
		this.sub_menu = sub_menu;
	}
	public boolean isNeedlogin() {
		return needlogin;
	}
	public void setNeedlogin(boolean needlogin) {
		this.needlogin = needlogin;
	}

	public boolean isNeedcheck() {
		return needcheck;
	}

	public void setNeedcheck(boolean needcheck) {
		this.needcheck = needcheck;
	}

	public boolean isNeedauth() {
		return needauth;
	}

	public void setNeedauth(boolean needauth) {
		this.needauth = needauth;
	}

	public String getIf_detail() {
		return if_detail;
	}
	public void setIf_detail(String if_detail) {
		this.if_detail = if_detail;
	}
	public String getMenu_url() {
		return menu_url;
	}
	public void setMenu_url(String menu_url) {
		this.menu_url = menu_url;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints the raw values field through Arrays.toString, which renders null as 'null', and
	 * recurses into sub_menu through each child's own toString.
	 */
	@Override
	public String toString() {
		return "LeftMenu [name=" + name + ", icon=" + icon + ", type=" + type
				+ ", type_value=" + type_value + ", sub_menu=" + sub_menu
				+ ", needlogin=" + needlogin + ", needcheck=" + needcheck
				+ ", needauth=" + needauth + ", values="
				+ Arrays.toString(values) + "]";
	}
}
