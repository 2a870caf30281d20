/*
 * Serializable holder grouping a day's programme entries under the playdate string they belong to.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一天的节目单：播出日期（yyyy-MM-dd）与当天的节目
 */
public class PlayBillStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String playdate;
	public ArrayList<PlayBillItemStruct> billList;
}
