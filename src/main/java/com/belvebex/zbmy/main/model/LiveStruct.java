/*
 * Serializable holder for one live category: its id, its name and the live items filed under it.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 直播频道分类及其下的频道
 */
public class LiveStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String catid;
	public String catname;
	public ArrayList<LiveItemStruct> liveList;
}
