/*
 * Adapts a Titles row to ILiveDy so that a title can sit in the live room list beside the posts.
 */
package com.tornerex.yanting.beans;

import java.util.List;

/**
 * A title row of a live room's list (the compere).
 */
public class LiveDyTitle extends Titles implements ILiveDy {

    /**
     * Only forwards to setViewType of Titles.
     */
    public void setType(int type) {
        setViewType(type);
    }

    @Override
    public List<ImageInfo> getContentImage() {
        // Always null, not an empty list, so code that reads pictures from an ILiveDy must check
        // for null.
        return null;
    }

    @Override
    public String getContentText() {
        return getTitle();
    }
}
