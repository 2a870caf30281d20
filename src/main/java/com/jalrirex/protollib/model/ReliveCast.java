/*
 * Carries one replay-listening record as a serializable bean of nine strings, each stored as given
 * through its setter or the seven-argument constructor. The date and time values are never parsed
 * or compared, so any format, or null, is accepted. The seven-argument constructor leaves ppage
 * and fromlocal null, and toString prints every field.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

public class ReliveCast implements Serializable{

	/**
	 * Held at 1 and also returned by getSerialversionuid. Altering it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String cast_channel;//回听渠道
	private String cast_datetime;//回听日期
	private String cast_title;//回听标题
	private String start_time;//开始时间
	private String end_time;//结束时间
	private String video_length;//时长
	private String loading_length;//加载时长
	private String ppage;
	private String fromlocal;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Produces an instance with all fields null. It must stay declared because the seven-argument
	 * constructor suppresses the default one.
	 */
	public ReliveCast(){}
	public String getCast_channel() {
		return cast_channel;
	}
	public void setCast_channel(String cast_channel) {
		this.cast_channel = cast_channel;
	}
	public String getCast_datetime() {
		return cast_datetime;
	}
	public void setCast_datetime(String cast_datetime) {
		this.cast_datetime = cast_datetime;
	}
	public String getCast_title() {
		return cast_title;
	}
	public void setCast_title(String cast_title) {
		this.cast_title = cast_title;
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
	 * Copies seven values as given. start_time and end_time are not checked against each other,
	 * and video_length is not derived from them.
	 */
	public ReliveCast(String cast_channel, String cast_datetime,
			String cast_title, String start_time, String end_time,
			String video_length, String loading_length) {
		super();
		this.cast_channel = cast_channel;
		this.cast_datetime = cast_datetime;
		this.cast_title = cast_title;
		this.start_time = start_time;
		this.end_time = end_time;
		this.video_length = video_length;
		this.loading_length = loading_length;
	}
	/**
	 * Prints all nine fields in declaration order, so it can log a complete record.
	 */
	@Override
	public String toString() {
		return "ReliveCast [cast_channel=" + cast_channel + ", cast_datetime="
				+ cast_datetime + ", cast_title=" + cast_title
				+ ", start_time=" + start_time + ", end_time=" + end_time
				+ ", video_length=" + video_length + ", loading_length="
				+ loading_length + ", ppage=" + ppage + ", fromlocal="
				+ fromlocal + "]";
	}
}
