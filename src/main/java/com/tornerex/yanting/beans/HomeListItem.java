/*
 * Describes one part of a news column. The list picks its row layout from getDataViewType, which
 * returns showType, and reads the content from newsItemList or, for anchor news, from dynamics.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;
import java.util.List;

/**
 * One part of a news column as the backend lists it: showType says which (0 the news list, else a row of the
 * column's top: 1 banner, 2 news flash, 3 live, 4 popular video, 9-11 top news, 12 special, 13 anchor news, 14
 * entries, 15 anchor, radio and goods entrances), subType its style (news flash: 1 flash, 2 important), with its
 * news or, for anchor news, the anchor's dynamics.
 */
public class HomeListItem implements Serializable, IListShowData {
    /**
     * Has no setter, so the row type comes only from the loaded data; the default 0 means the news
     * list.
     */
    private int showType;
    private int subType;
    /**
     * Holds the news of this one part, for example every entry of a banner row.
     */
    private List<NewsItem> newsItemList;
    private ADynamicsItem dynamics;

    public int getSubType() {
        return subType;
    }

    public List<NewsItem> getNewsItemList() {
        return newsItemList;
    }

    public ADynamicsItem getDynamics() {
        return dynamics;
    }

    @Override
    public int getDataViewType() {
        return showType;
    }
}
