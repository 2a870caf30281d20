/*
 * Lets a topic be dated through IDataDate: getDateString returns pubTime as given, the same string
 * getPubTime returns.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * A topic found by a search: a news of its own (title, picture, detail url) with the time it was published.
 */
public class TopicItem extends NewsItem implements IDataDate {
    private String pubTime;

    public String getPubTime() {
        return pubTime;
    }

    @Override
    public String getDateString() {
        return pubTime;
    }
}
