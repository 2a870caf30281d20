/*
 * Holds one broadcast record as seven string fields with accessors and a quoted toString, sharing
 * five field names with LivecastInfo but having cast_datetime and cast_title where that class has
 * cast_type and cast_channel_id.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure and any field
 * change breaks reading older serialized copies.
 */
public class RelivecastInfo implements Serializable {
    /**
     * Date and time values are kept as unparsed strings; their format is whatever the source
     * supplied.
     */
    public String cast_datetime;
    public String cast_title;
    public String cast_channel;
    public String video_length;
    public String loading_length;
    public String start_time;
    public String end_time;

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
     * Quotes every value, so a null prints as 'null' inside quotes and cannot be told apart from
     * the literal text null.
     */
    @Override
    public String toString() {
        return "RelivecastInfo{" +
                "cast_datetime='" + cast_datetime + '\'' +
                ", cast_title='" + cast_title + '\'' +
                ", cast_channel='" + cast_channel + '\'' +
                ", video_length='" + video_length + '\'' +
                ", loading_length='" + loading_length + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
