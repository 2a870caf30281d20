/*
 * Holds one page of an organisation's dynamics plus the page total, so a caller can tell whether
 * more pages remain; unlike most types here it is not Serializable.
 */
package com.tornerex.yanting.beans;

import java.util.List;

/**
 * A page of a county's (an organisation's) home page: its picture, how many pages it has and this page's
 * dynamics.
 */
public class FOrganDetail {
    private String institutionImage;
    private int pageAll;
    private List<NewsItem> dynamicList;

    public String getInstitutionImage() {
        return institutionImage;
    }

    public int getPageAll() {
        return pageAll;
    }

    public List<NewsItem> getDynamicList() {
        return dynamicList;
    }
}
