/*
 * Holds one search answer's three result lists, set only by JSON parsing; a list absent from the
 * answer stays null, so callers read only the list for the type they asked for.
 */
package com.tornerex.yanting.beans;

import java.util.List;

/**
 * A page of a full-text search: the topics, lives and authors that match the keyword (the backend fills the list
 * of the type asked for).
 */
public class SearchResult {
    private List<TopicItem> specialList;
    private List<LiveItem> liveList;
    private List<AFileItem> anchorList;

    public List<TopicItem> getSpecialList() {
        return specialList;
    }

    public List<LiveItem> getLiveList() {
        return liveList;
    }

    public List<AFileItem> getAnchorList() {
        return anchorList;
    }
}
