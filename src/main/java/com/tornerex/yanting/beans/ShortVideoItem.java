/*
 * Adds the like count to a NewsItem; it is 0 when the JSON has none.
 */
package com.tornerex.yanting.beans;

/**
 * A short video of the short-video tab: a video news with its likes.
 */
public class ShortVideoItem extends NewsItem {
    private int diggCount;

    public int getDiggCount() {
        return diggCount;
    }
}
