/*
 * Serializable holder for one prize draw result as public fields; ispay alone also has a getter.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 摇奖结果：奖品类型（item 实物 / gold 金币）、数量、名称、图片、提示、声音
 */
public class ShakeResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;
	public int num;
	public String name;
	public String itemimg;
	public String message;
	public String soundid;
	public String ispay;

	public String getIspay() {
		return ispay;
	}
}
