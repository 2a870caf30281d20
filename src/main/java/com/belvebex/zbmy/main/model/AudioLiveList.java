/*
 * Holds one batch of channels as AudioInfo entries in lists, with total kept as a separate count;
 * the two are set independently, and nothing here checks total against lists.size().
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

public class AudioLiveList implements Serializable {

	
	private static final long serialVersionUID = 1L;

	private int total;
	private List<AudioInfo> lists;
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<AudioInfo> getLists() {
		return lists;
	}
	public void setLists(List<AudioInfo> lists) {
		this.lists = lists;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		return "AudioLiveList [total=" + total + ", lists=" + lists + "]";
	}
	
	
}
