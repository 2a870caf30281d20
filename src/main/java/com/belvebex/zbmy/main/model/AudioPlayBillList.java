/*
 * Groups one day of a channel's schedule: the week and play date as strings, and the AudioPlayBill
 * slots in content. AudioInfo.isHasAudioBill tests each day's content to decide whether a channel
 * has any schedule.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

public class AudioPlayBillList implements Serializable {

	
	private static final long serialVersionUID = 1L;

	
	private String week;
	private String playdate;
	private List<AudioPlayBill> content;
	
	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getPlaydate() {
		return playdate;
	}

	public void setPlaydate(String playdate) {
		this.playdate = playdate;
	}

	public List<AudioPlayBill> getContent() {
		return content;
	}


	/**
	 * Stores the given list reference as is, so the caller and this object share any later
	 * changes.
	 */
	public void setContent(List<AudioPlayBill> content) {
		this.content = content;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	@Override
	public String toString() {
		return "AudioPlayBillList [week=" + week + ", playdate=" + playdate
				+ ", content=" + content + "]";
	}
	
	
}
