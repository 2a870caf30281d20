/*
 * Holds one live room as read-only data, and each post of that room in the nested Dynamic. Both
 * report a date string: the room gives liveTime and each post gives pubTime.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

import java.io.Serializable;
import java.util.List;

/**
 * A live room: the live's title, picture, start time, source, plays, introduction, stream and whether it is on now,
 * its compere and its dynamics.
 */
public class FLiveDetail implements Serializable, IDataDate {
    private String liveTitle;
    private String liveImage;
    private String liveTime;
    private String liveSource;
    /**
     * An int here, so it can be shown or compared as a number without parsing.
     */
    private int clickCount;
    private String liveIntro;
    private String liveUrl;
    private boolean living;
    private String compere;
    /**
     * Null unless the data gives posts; nothing here replaces a missing list with an empty one.
     */
    private List<Dynamic> dynamics;

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveSource() {
        return liveSource;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public boolean isLiving() {
        return living;
    }

    public String getCompere() {
        return compere;
    }

    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    @Override
    public String getDateString() {
        return liveTime;
    }

    /**
     * What the live room posted: when, text and pictures.
     */
    public static class Dynamic implements ILiveDy, IDataDate, Serializable {
        /**
         * Dynamic must be Serializable because FLiveDetail is and holds a list of them; without
         * it, serialising a room with posts would throw NotSerializableException.
         */
        private String pubTime;
        private String contentText;
        private List<ImageInfo> contentImage;

        @Override
        public List<ImageInfo> getContentImage() {
            // Null when the data gives no pictures, so a reader must check before looping over
            // them.
            return contentImage;
        }

        @Override
        public String getContentText() {
            return contentText;
        }

        @Override
        public String getDateString() {
            return pubTime;
        }

        /**
         * Fixed at 0 for every post, so all posts share one row layout in the live room list.
         */
        @Override
        public int getDataViewType() {
            return 0;
        }
    }
}
