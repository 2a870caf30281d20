/*
 * Describes one page of the start page list with mutable string fields, each with a setter, so a
 * page can be built or changed in code as well as read from data.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A page of the start page list: its image(s), type, show time and the news it links to.
 */
public class FPage implements Serializable {
    private String newsUrl;
    private String newsImageName;
    private String newsImage;
    /**
     * The show time is kept as text; a caller needing a number must parse it and handle text that
     * is not a number.
     */
    private String showTimeLength;
    /**
     * A String here, unlike the int newsType of NewsItem, so comparing the two needs a conversion.
     */
    private String newsType;

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public void setNewsImageName(String newsImageName) {
        this.newsImageName = newsImageName;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getShowTimeLength() {
        return showTimeLength;
    }

    public void setShowTimeLength(String showTimeLength) {
        this.showTimeLength = showTimeLength;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }
}
