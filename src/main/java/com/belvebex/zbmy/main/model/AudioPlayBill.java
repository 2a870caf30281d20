/*
 * Describes one programme slot in a channel's schedule: identifiers, start and end times, the day,
 * the programme's name and introduction, the host's name and avatar, and a display name. Instances
 * sit in AudioPlayBillList.content, which in turn sits in AudioInfo.programe. The class only
 * stores values, and every setter assigns its argument unchanged.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class AudioPlayBill implements Serializable {

	private static final long serialVersionUID = 1L;

	public String getProgram_disname() {
		return program_disname;
	}


	public void setProgram_disname(String program_disname) {
		this.program_disname = program_disname;
	}


	private String id;
    private String program_id;
    /**
     * Held as raw longs with no unit conversion; no code here checks that endtime comes after
     * starttime, so callers that order or compare slots must not assume it.
     */
    private long starttime;
    private long endtime;
    private String day;
    /**
     * Carries a channel id of its own; no code here compares it with the fc_id of the AudioInfo
     * that holds this slot.
     */
    private String fc_id;
    private String program_name;
    private String program_intro;
    private String host_name;
    private String host_avatar;
    private String program_disname;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProgram_id() {
		return program_id;
	}


	public void setProgram_id(String program_id) {
		this.program_id = program_id;
	}


	public long getStarttime() {
		return starttime;
	}


	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}


	public long getEndtime() {
		return endtime;
	}


	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}


	public String getDay() {
		return day;
	}


	public void setDay(String day) {
		this.day = day;
	}


	public String getFc_id() {
		return fc_id;
	}


	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}


	public String getProgram_name() {
		return program_name;
	}


	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}


	public String getProgram_intro() {
		return program_intro;
	}


	public void setProgram_intro(String program_intro) {
		this.program_intro = program_intro;
	}


	public String getHost_name() {
		return host_name;
	}


	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}


	public String getHost_avatar() {
		return host_avatar;
	}


	public void setHost_avatar(String host_avatar) {
		this.host_avatar = host_avatar;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	/**
	 * Prints all eleven fields, including program_disname, whose accessors sit above the field
	 * declarations.
	 */
	@Override
	public String toString() {
		return "AudioPlayBill [id=" + id + ", program_id=" + program_id
				+ ", starttime=" + starttime + ", endtime=" + endtime
				+ ", day=" + day + ", fc_id=" + fc_id + ", program_name="
				+ program_name + ", program_intro=" + program_intro
				+ ", host_name=" + host_name + ", host_avatar=" + host_avatar
				+ ", program_disname=" + program_disname + "]";
	}
    
}
