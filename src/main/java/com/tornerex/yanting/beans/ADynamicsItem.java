/*
 * Describes one anchor post in a mixed list. It reports view type 13 as its row type and its
 * publish time as the date string. Values are only read through getters; nothing here sets them.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What an anchor posted: text with pictures or a video (with its cover), when, and the anchor.
 */
public class ADynamicsItem implements Serializable, IListShowData, IDataDate {
    /**
     * Returned by getDataViewType for every post; AFileItem.INTRO uses 11.
     */
    public static final int VIEW_TYPE = 13;
    private String anchorId;
    private String anchorName;
    private String anchorAvatar;
    private String anchorInfoUrl;
    private String contentText;
    private String contentVideo;
    /**
     * Cover picture for contentVideo; contentImage holds the pictures of a text post.
     */
    private ContentImage videoImage;
    private ArrayList<ContentImage> contentImage;
    private String pubTime;
    private boolean sticky;
    /**
     * Stays 0 unless the data gives a value.
     */
    private int playedPos;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorInfoUrl() {
        return anchorInfoUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public ContentImage getVideoImage() {
        return videoImage;
    }

    public ArrayList<ContentImage> getContentImage() {
        return contentImage;
    }

    public String getPubTime() {
        return pubTime;
    }

    public boolean isSticky() {
        return sticky;
    }

    public int getPlayedPos() {
        return playedPos;
    }

    @Override
    public String getDateString() {
        // Same value as getPubTime, exposed for IDataDate.
        return pubTime;
    }

    @Override
    public int getDataViewType() {
        return VIEW_TYPE;
    }
}
