package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 节目单中的一个节目：名称、开始和结束时间（秒）
 */
public class PlayBillItemStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public long start_time;
	public long end_time;
}
