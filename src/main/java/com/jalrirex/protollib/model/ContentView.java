/*
 * Holds one content-view record as a plain serializable bean. Each field is read and written only
 * through its getter and setter, with no checks, so nulls and any string values pass through
 * unchanged. Nine values are strings and four are ints, and the ints start at 0 when unset.
 * toString and the eight-argument constructor each cover only some of the fields, so logging or
 * building an instance through them leaves the rest out.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

public class ContentView implements Serializable {

	/**
	 * Fixed at 1. Changing it makes streams serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int from_interest;
	private int from_relation;
	/**
	 * Neither constructor sets type, so it stays 0 until setType is called. istop is 0 only after
	 * the no-argument constructor.
	 */
	private int type=0;
	private int istop=0;

	
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getFrom_interest() {
		return from_interest;
	}
	public void setFrom_interest(int from_interest) {
		this.from_interest = from_interest;
	}
	public int getFrom_relation() {
		return from_relation;
	}
	public void setFrom_relation(int from_relation) {
		this.from_relation = from_relation;
	}
	/**
	 * Returns the same constant as getSerialversionuid above; the two names differ only in letter
	 * case.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getIstop() {
		return istop;
	}
	public void setIstop(int istop) {
		this.istop = istop;
	}
	private String content_id;
	private String content_title;
	private String cat_id;//栏目Id
	private String content_type;
	private String switch_type;
	private String is_push;//是否是推送的内容。
	private String view_time;//视图时长
	private String ppage;
	private String fromlocal;
	public String getContent_id() {
		return content_id;
	}
	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}
	public String getContent_title() {
		return content_title;
	}
	public void setContent_title(String content_title) {
		this.content_title = content_title;
	}
	public String getCat_id() {
		return cat_id;
	}
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public String getContent_type() {
		return content_type;
	}
	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}
	public String getSwitch_type() {
		return switch_type;
	}
	public void setSwitch_type(String switch_type) {
		this.switch_type = switch_type;
	}
	public String getIs_push() {
		return is_push;
	}
	public void setIs_push(String is_push) {
		this.is_push = is_push;
	}
	public String getView_time() {
		return view_time;
	}
	public void setView_time(String view_time) {
		this.view_time = view_time;
	}
	public void setPpage(String ppage) {
		this.ppage = ppage;
	}
	
	public String getPpage() {
		return ppage;
	}
	public void setFromlocal(String fromlocal) {
		this.fromlocal = fromlocal;
	}
	
	public String getFromlocal() {
		return fromlocal;
	}
	/**
	 * Prints content_id through view_time plus istop. from_interest, from_relation, type, ppage
	 * and fromlocal do not appear in the output.
	 */
	@Override
	public String toString() {
		return "ContentView [content_id=" + content_id + ", content_title="
				+ content_title + ", cat_id=" + cat_id + ", content_type="
				+ content_type + ", switch_type=" + switch_type + ", is_push="
				+ is_push + ", view_time=" + view_time + ", istop=" + istop + "]";
	}

	
	public ContentView(){}
	/**
	 * Sets seven strings and istop. ppage, fromlocal, type, from_interest and from_relation keep
	 * their defaults (null or 0), so callers that need them must use the setters afterwards.
	 */
	public ContentView(String content_id, String content_title, String cat_id,
			String content_type, String switch_type, String is_push,
			String view_time, int istop) {
		this.content_id = content_id;
		this.content_title = content_title;
		this.cat_id = cat_id;
		this.content_type = content_type;
		this.switch_type = switch_type;
		this.is_push = is_push;
		this.view_time = view_time;
		this.istop = istop;
	}
	
	
	
	
}
