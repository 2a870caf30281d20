package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;

/**
 * An author (anchor) found by a search; the anchor's rows come with the anchors' screens.
 */
public class AFileItem implements Serializable, IListShowData {
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
