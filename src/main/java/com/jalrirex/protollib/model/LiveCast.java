/*
 * Carries one live-playback record as a serializable bean of nine string fields. Each field has a
 * plain getter and setter with no checks, so times and lengths stay exactly as the caller
 * formatted them. The seven-argument constructor fills the cast and timing fields, while ppage and
 * fromlocal can only be set through their setters. toString prints all nine fields.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

public class LiveCast implements Serializable{

	

	/**
	 * Kept at 1. Changing it breaks deserialization of instances written before the change.
	 */
	private static final long serialVersionUID = 1L;
	private String cast_type;//直播视频类型
	private String cast_channel_id;//直播渠道id
	private String cast_channel;//直播具体渠道
	private String start_time;//开始时间
	private String end_time;//结束时间
	private String video_length;//播放总时长
	private String loading_length;//加载时长
	private String ppage;
	private String fromlocal;
	
	
	/**
	 * Leaves every field null. It must be declared because the seven-argument constructor below
	 * removes the implicit no-argument constructor.
	 */
	public LiveCast(){}
	
	public String getCast_type() {
		return cast_type;
	}
	public void setCast_type(String cast_type) {
		this.cast_type = cast_type;
	}
	public String getCast_channel_id() {
		return cast_channel_id;
	}
	public void setCast_channel_id(String cast_channel_id) {
		this.cast_channel_id = cast_channel_id;
	}
	public String getCast_channel() {
		return cast_channel;
	}
	public void setCast_channel(String cast_channel) {
		this.cast_channel = cast_channel;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getVideo_length() {
		return video_length;
	}
	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}
	public String getLoading_length() {
		return loading_length;
	}
	public void setLoading_length(String loading_length) {
		this.loading_length = loading_length;
	}
	public String getPpage() {
		return ppage;
	}
	public void setPpage(String ppage) {
		this.ppage = ppage;
	}
	public String getFromlocal() {
		return fromlocal;
	}
	public void setFromlocal(String fromlocal) {
		this.fromlocal = fromlocal;
	}
	/**
	 * The explicit super() call only runs Object's constructor. ppage and fromlocal stay null
	 * after this constructor.
	 */
	public LiveCast(String cast_type, String cast_channel_id,
			String cast_channel, String start_time, String end_time,
			String video_length, String loading_length) {
		super();
		this.cast_type = cast_type;
		this.cast_channel_id = cast_channel_id;
		this.cast_channel = cast_channel;
		this.start_time = start_time;
		this.end_time = end_time;
		this.video_length = video_length;
		this.loading_length = loading_length;
	}
	/**
	 * Unlike ContentView.toString, this includes ppage and fromlocal, so every field appears, and
	 * an unset field prints as the text null.
	 */
	@Override
	public String toString() {
		return "LiveCast [cast_type=" + cast_type + ", cast_channel_id="
				+ cast_channel_id + ", cast_channel=" + cast_channel
				+ ", start_time=" + start_time + ", end_time=" + end_time
				+ ", video_length=" + video_length + ", loading_length="
				+ loading_length + ", ppage=" + ppage + ", fromlocal="
				+ fromlocal + "]";
	}
}
