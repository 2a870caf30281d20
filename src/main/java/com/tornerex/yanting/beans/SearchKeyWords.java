/*
 * Wraps one keyword string, set once by the constructor and read-only after that.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A search keyword: one of the user's past searches, or a hot word of the backend.
 */
public class SearchKeyWords implements Serializable {
    private String keywords;

    public SearchKeyWords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
