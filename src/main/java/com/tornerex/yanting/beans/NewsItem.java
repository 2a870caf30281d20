/*
 * Describes one news for list rows and is the base of FCollect. viewType chooses the row and
 * starts at 0, the plain row. newsType can be changed with setNewsType.
 */
package com.tornerex.yanting.beans;

import android.text.TextUtils;

import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;

/**
 * One news of a list: its title, picture, label, type (1 text, 2 audio, 3 video, 4 topic, 5 discussion, 6 county
 * news), the media length and the url of its detail; viewType is the row it is shown in (0 a plain news row).
 */
public class NewsItem implements Serializable, IListShowData {
    private String newsId;
    private String newsTitle;
    private String newsImage;
    private int newsType;
    private String newsUrl;
    private String lable;
    private String newsMediaLength;
    /**
     * 0 until setViewType is called, so a news shows as a plain row unless a caller picks another.
     */
    private int viewType;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getLable() {
        return lable;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }

    /**
     * The same news: the same id and title.
     */
    public boolean isSigledSame(NewsItem other) {
        // Returns false for null. Otherwise it compares id and title with TextUtils.equals, which
        // counts two nulls as equal, so two items with no id and no title count as the same. An
        // item with the same id but a changed title does not.
        return other != null && TextUtils.equals(newsId, other.newsId) && TextUtils.equals(newsTitle, other.newsTitle);
    }
}
