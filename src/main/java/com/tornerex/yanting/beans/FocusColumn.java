/*
 * Holds one column of a column list; the name, type and choice can be changed, while the id, url
 * and sub type are read-only.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * One column (channel) of a column list: its id, name, type, the url of its content and whether the user shows it.
 */
public class FocusColumn implements Serializable {
    /**
     * An int here, while FChannel keeps its channelId as a String, so the two are not compared
     * directly.
     */
    private int channelId;
    private String channelName;
    /**
     * channelType is text and subChannelType is an int, so each is compared in its own way.
     */
    private String channelType;
    private String channelUrl;
    private int subChannelType;
    /**
     * False for a new object; setChoice changes whether the user shows the column, and that state
     * is kept on this object.
     */
    private boolean choice;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
