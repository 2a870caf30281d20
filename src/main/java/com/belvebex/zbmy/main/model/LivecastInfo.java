/*
 * Holds one broadcast record as seven string fields with getters, setters and a quoted toString.
 * Lengths and times stay as raw strings; nothing here parses or checks them, so callers must
 * convert them before doing arithmetic or comparisons.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * cast_type: 直播类型
 * cast_channel_id: 频道ID
 * cast_channel: 频道名称
 * video_length: 视频长度
 * loading_length: 加载地址
 * start_time: 播放开始时间
 * end_time: 播放结束时间
 */
public class LivecastInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it and earlier serialized copies then fail to read back.
     */
    public String cast_type;
    public String cast_channel_id;
    public String cast_channel;
    public String video_length;
    public String loading_length;
    /**
     * start_time and end_time are strings, so comparing them with compareTo orders by characters,
     * not by time, unless their format is fixed-width.
     */
    public String start_time;
    public String end_time;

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

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "LivecastInfo{" +
                "cast_type='" + cast_type + '\'' +
                ", cast_channel_id='" + cast_channel_id + '\'' +
                ", cast_channel='" + cast_channel + '\'' +
                ", video_length='" + video_length + '\'' +
                ", loading_length='" + loading_length + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }

}
