/*
 * Serializable holder for update details: version name, description and package address, all
 * strings.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 版本更新信息：版本名称、更新说明、安装包地址
 */
public class UpdateInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String desc;
	public String url;
}
