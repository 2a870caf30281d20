/*
 * Holds one live, or a past live, for list display. Its row type is viewType, set with
 * setViewType. Its date is liveTime, which getDateString gives to the date display; it comes
 * either from the data or from setDataDate.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;
import java.util.Date;

/**
 * A live (on now) or a past live to watch again: its title, picture, channel, time, the address of its stream
 * (liveUrl) and of its live room (liveContentUrl).
 */
public class LiveItem implements Serializable, IListShowData, IDataDate {
    private String liveId;
    private String title;
    private String liveImg;
    private String channelName;
    /**
     * Must have the same form setDataDate writes, so that items filled from data and items filled
     * in code read alike.
     */
    private String liveTime;
    /**
     * Two addresses: liveUrl is the stream to play, while liveContentUrl is the live room; using
     * one for the other opens the wrong thing.
     */
    private String liveUrl;
    private String liveContentUrl;
    /**
     * Mutable through setLiving, so the on-now state can change without replacing the item.
     */
    private boolean living;
    private int viewType;

    public String getLiveId() {
        return liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Passes the Date and the pattern yyyy-MM-dd HH:mm:ss to DateUtils.formatDate and stores the
     * text, overwriting any time that came from data.
     */
    public void setDataDate(Date date) {
        liveTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveContentUrl() {
        return liveContentUrl;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }

    @Override
    public String getDateString() {
        return liveTime;
    }
}
