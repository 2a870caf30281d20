/*
 * Serializable holder for one programme entry; start_time and end_time are longs, and flag is an
 * int status code.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 节目单中的一个节目：名称、开始和结束时间（秒）、播出状态
 */
public class PlayBillItemStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public long start_time;
	public long end_time;
	/** 正在播出 1，已预约 2，未播出 3，已播出 0 */
	public int flag;
}
