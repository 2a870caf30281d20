/*
 * Carries one video-playback record as a serializable bean of nine strings. Together they identify
 * the video and its column and time the play and its loading. A field is set only by the
 * seven-argument constructor or its own setter, without conversion or checks. ppage and fromlocal
 * are reachable only through setters, and toString prints all nine fields.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

public class VideoPlay implements Serializable {

	/**
	 * Held at 1. Any change makes earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String video_id;//视频id
	private String video_title;//视频名称
	private String cat_id;//栏目Id
	private String start_time;//开始播放时间
	private String end_time;//结束播放时间
	private String video_length;//播放总时长
	private String loading_length;//加载时长
	private String ppage;
	private String fromlocal;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Leaves all fields null. It is kept because the seven-argument constructor would otherwise
	 * remove the implicit one.
	 */
	public VideoPlay(){}
	/**
	 * Unlike the other records, this constructor has no explicit super() call, which changes
	 * nothing because Object's constructor runs either way. ppage and fromlocal stay null.
	 */
	public VideoPlay(String video_id, String video_title, String cat_id,
			String start_time, String end_time, String video_length,
			String loading_length) {
		this.video_id = video_id;
		this.video_title = video_title;
		this.cat_id = cat_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.video_length = video_length;
		this.loading_length = loading_length;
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
	public String getVideo_id() {
		return video_id;
	}
	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}
	public String getVideo_title() {
		return video_title;
	}
	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}
	public String getCat_id() {
		return cat_id;
	}
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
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
	@Override
	public String toString() {
		return "VideoPlay [video_id=" + video_id + ", video_title="
				+ video_title + ", cat_id=" + cat_id + ", start_time="
				+ start_time + ", end_time=" + end_time + ", video_length="
				+ video_length + ", loading_length=" + loading_length
				+ ", ppage=" + ppage + ", fromlocal=" + fromlocal + "]";
	}
	
	
	
	
	
	
}
