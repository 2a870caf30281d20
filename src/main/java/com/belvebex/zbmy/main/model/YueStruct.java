/*
 * Serializable holder for one reservation: two ids, a title and a long start timestamp.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 节目预约：频道（栏目 id、内容 id）与节目开始时间（秒）
 */
public class YueStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String catID;
	public String conID;
	public String title;
	public long timeStamp;
}
