/*
 * Describes one programme of an anchor for list display. Its row type is viewType, which starts at
 * 0 (RECOMMEND) and is changed with setViewType, for instance to COLUMN.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;

/**
 * A programme of an anchor: its title, picture, type, introduction, episodes and plays, the address of its
 * episodes (contentUrl) and its latest episode (programme); viewType says whether it is one of the anchor's
 * columns or a recommended programme (RECOMMEND).
 */
public class FProgramme implements Serializable, IListShowData {
    /**
     * The two row types this class names; a new object has viewType 0, so it counts as RECOMMEND
     * until setViewType(COLUMN) is called.
     */
    public static final int RECOMMEND = 0, COLUMN = 12;
    private String programTitle;
    private String programImage;
    private String programType;
    private String programIntro;
    /**
     * programTotal and playAmount are kept as text, so any counting or sorting needs parsing
     * first.
     */
    private String programTotal;
    private String playAmount;
    private String updateInfo;
    private String contentUrl;
    /**
     * A full NewsItem, so the latest episode carries its own title, image, type and detail url.
     */
    private NewsItem programme;
    private int viewType;

    public String getProgramTitle() {
        return programTitle;
    }

    public String getProgramImage() {
        return programImage;
    }

    public String getProgramType() {
        return programType;
    }

    public String getProgramIntro() {
        return programIntro;
    }

    public String getProgramTotal() {
        return programTotal;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public NewsItem getProgramme() {
        return programme;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
