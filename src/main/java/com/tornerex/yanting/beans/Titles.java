/*
 * Lets a plain title take a row of a mixed list: the caller sets title and viewType, and
 * getDataViewType hands that type on for the row layout; viewType is 0 until set.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

/**
 * A title row of a list.
 */
public class Titles implements IListShowData {
    private String title;
    private int viewType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
