/*
 * Carries one live channel's id, name, two images and stream address as read-only strings, with no
 * setters, so values come in only when the object is filled.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A live TV or radio channel.
 */
public class FChannel implements Serializable {
    private String channelId;
    private String channelName;
    private String channelImage;
    /**
     * A second image besides channelImage; each is kept as given, with no fallback from one to the
     * other.
     */
    private String dataImg;
    private String liveUrl;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getDataImg() {
        return dataImg;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
