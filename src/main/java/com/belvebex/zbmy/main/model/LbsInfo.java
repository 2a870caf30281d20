/*
 * Carries seven public settings, strings and boxed integers, as a serializable value object with
 * plain getters and setters and a full-argument constructor. No method reads one field to derive
 * another, so every value is exactly what a caller or deserializer put in.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class LbsInfo implements Serializable{
	/**
	 * 基层定位
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are public, so code can bypass the setters; the accessors add no checks or
	 * conversion.
	 */
	public String lbs_region;
	public String lbs_tableid;
	/**
	 * Integer rather than int, so this and lbs_showwhat can be null when unset; unboxing a null
	 * into an int throws NullPointerException.
	 */
	public Integer lbs_pagesize;
	public Integer lbs_showwhat;
	public String lbs_location;
	public String lbs_tag;
	public String lbs_showtag;
	public String getLbs_region() {
		return lbs_region;
	}
	public void setLbs_region(String lbs_region) {
		this.lbs_region = lbs_region;
	}
	public String getLbs_tableid() {
		return lbs_tableid;
	}
	public void setLbs_tableid(String lbs_tableid) {
		this.lbs_tableid = lbs_tableid;
	}
	public Integer getLbs_pagesize() {
		return lbs_pagesize;
	}
	public void setLbs_pagesize(Integer lbs_pagesize) {
		this.lbs_pagesize = lbs_pagesize;
	}
	public Integer getLbs_showwhat() {
		return lbs_showwhat;
	}
	public void setLbs_showwhat(Integer lbs_showwhat) {
		this.lbs_showwhat = lbs_showwhat;
	}
	public String getLbs_location() {
		return lbs_location;
	}
	public void setLbs_location(String lbs_location) {
		this.lbs_location = lbs_location;
	}
	public String getLbs_tag() {
		return lbs_tag;
	}
	public void setLbs_tag(String lbs_tag) {
		this.lbs_tag = lbs_tag;
	}
	public String getLbs_showtag() {
		return lbs_showtag;
	}
	public void setLbs_showtag(String lbs_showtag) {
		this.lbs_showtag = lbs_showtag;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Assigns every argument in parameter order with no validation; null is accepted for each.
	 */
	public LbsInfo(String lbs_region, String lbs_tableid,
			Integer lbs_pagesize, Integer lbs_showwhat, String lbs_location,
			String lbs_tag, String lbs_showtag) {
		super();
		this.lbs_region = lbs_region;
		this.lbs_tableid = lbs_tableid;
		this.lbs_pagesize = lbs_pagesize;
		this.lbs_showwhat = lbs_showwhat;
		this.lbs_location = lbs_location;
		this.lbs_tag = lbs_tag;
		this.lbs_showtag = lbs_showtag;
	}
	/**
	 * Leaves every field null until setters or direct field writes fill it.
	 */
	public LbsInfo() {
		super();
	}
	@Override
	public String toString() {
		return "LbsInfo [lbs_region=" + lbs_region + ", lbs_tableid="
				+ lbs_tableid + ", lbs_pagesize=" + lbs_pagesize
				+ ", lbs_showwhat=" + lbs_showwhat + ", lbs_location="
				+ lbs_location + ", lbs_tag=" + lbs_tag + ", lbs_showtag="
				+ lbs_showtag + "]";
	}
	
}
