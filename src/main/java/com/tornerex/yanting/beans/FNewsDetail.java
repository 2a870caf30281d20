/*
 * Holds the whole of one news page in one read-only object. It has the article fields, an optional
 * vote given as a title and its choices, related news as NewsItem rows, and for a topic a list of
 * SubTopic groups, each with its own NewsItem list. No setters exist, so every value comes from
 * the loaded data.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A news as its detail url gives it: title, source, time, click count and editor, its text (HTML), its picture,
 * its audio or video (mediaUrl), a vote, related news, and for a topic its sub-topics, each with its news.
 */
public class FNewsDetail implements Serializable {
    private String newsId;
    private String newsTitle;
    private int newsType;
    private String newsSource;
    private String pubTime;
    private int clickCount;
    private String editor;
    /**
     * Kept as HTML text; it must be rendered or parsed as HTML, not shown as plain text.
     */
    private String newsContent;
    private String newsImage;
    /**
     * One address for either audio or video; nothing in this class says which, so the reader needs
     * newsType for that.
     */
    private String mediaUrl;
    private String voteTitle;
    /**
     * Each FVote is one choice of the vote named by voteTitle.
     */
    private List<FVote> voteList;
    private List<NewsItem> relateList;
    private List<SubTopic> subTopics;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getPubTime() {
        return pubTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getEditor() {
        return editor;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public List<FVote> getVoteList() {
        return voteList;
    }

    public List<NewsItem> getRelateList() {
        return relateList;
    }

    public List<SubTopic> getSubTopics() {
        return subTopics;
    }

    /**
     * SubTopic must be Serializable because FNewsDetail is and holds a list of them.
     */
    public static class SubTopic implements Serializable {
        private String title;
        private List<NewsItem> newsList;

        public String getTitle() {
            return title;
        }

        public List<NewsItem> getNewsList() {
            return newsList;
        }
    }
}
