/*
 * getDataViewType returns the stored viewType. It is 0 until setViewType runs, so an item shows as
 * the intro row only after a caller sets INTRO.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;

/**
 * An anchor: name, picture, what the anchor presents now, an introduction and the address of the anchor's home
 * page (anchorInfoUrl); found by a search, or heading the home page (viewType INTRO).
 */
public class AFileItem implements Serializable, IListShowData {
    /**
     * Row type for the home page heading, distinct from ADynamicsItem.VIEW_TYPE 13.
     */
    public static final int INTRO = 11;
    private String anchorId;
    private String anchorName;
    private String anchorAvatar;
    private String currentWork;
    private String anchorIntro;
    private String anchorInfoUrl;
    private int viewType;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getCurrentWork() {
        return currentWork;
    }

    public String getAnchorIntro() {
        return anchorIntro;
    }

    public String getAnchorInfoUrl() {
        return anchorInfoUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
