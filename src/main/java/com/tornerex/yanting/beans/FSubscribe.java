/*
 * Holds one appointment. The title and the booked flag are its only mutable parts, so booking or
 * cancelling updates this object in place. getDateString hands liveTime to the date display.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

import java.io.Serializable;

/**
 * An appointment: a live to come, its title, picture, start time ("yyyy-MM-dd HH:mm:ss"), the address of its live
 * room, whether it is on now and whether the user has booked it.
 */
public class FSubscribe implements Serializable, IDataDate {
    private String liveId;
    private String liveTitle;
    private String liveImage;
    /**
     * Must keep the pattern yyyy-MM-dd HH:mm:ss given in the class comment, the same one
     * LiveItem.setDataDate writes, or anything that parses it will fail.
     */
    private String liveTime;
    private String liveUrl;
    private boolean living;
    /**
     * False until set. It says whether the user booked the live, while living says whether the
     * live is on now; the two change independently.
     */
    private boolean subscribe;

    public String getLiveId() {
        return liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public boolean isLiving() {
        return living;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    @Override
    public String getDateString() {
        return liveTime;
    }
}
