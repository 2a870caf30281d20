/*
 * Reuses NewsItem for the collected news and adds the collect time and view count; the extra
 * getters give NewsItem's title, image and type under shorter names.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * A news in the user's collection, with the time it was collected and its views; it opens as the news it is.
 */
public class FCollect extends NewsItem implements IDataDate {
    private String time;
    private int views;

    /**
     * Reads the inherited title; nothing is stored here, so it always follows NewsItem's value.
     */
    public String getTitle() {
        return getNewsTitle();
    }

    public String getImg() {
        return getNewsImage();
    }

    public int getDataType() {
        return getNewsType();
    }

    public String getTime() {
        return time;
    }

    public int getViews() {
        return views;
    }

    /**
     * The collect time, not a publish time, is what the date display receives.
     */
    @Override
    public String getDateString() {
        return time;
    }
}
