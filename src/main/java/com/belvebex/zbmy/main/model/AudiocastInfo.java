/*
 * Carries a broadcast entry's channel, title, type and times as public fields with no accessors;
 * with no serialVersionUID declared, the JVM derives one from the class shape.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 主播节目单
 * @ClassName AudiocastInfo
 */
public class AudiocastInfo implements Serializable{
	public String cast_channel;
	public String cast_channel_id;
	public String cast_datetime;
	public String cast_title;
	public String cast_type;
	public String end_time;
	public int isLive;
    public String loading_length;
    public String start_time;
    public String video_length;
	
}
