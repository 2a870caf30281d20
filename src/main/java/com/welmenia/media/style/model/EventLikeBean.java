/*
 * Immutable event carrying a like result: the content id, the new like state, the count as a
 * string, and an optional list position.
 */
package com.welmenia.media.style.model;

/**
 * 点赞完成（LiveEventBus "like_done"）：内容、点赞后的数量，position 为评论所在位置
 */
public class EventLikeBean {
    private final String contentId;
    private final boolean like;
    private final String likeCount;
    private final int position;

    public EventLikeBean(String contentId, boolean like, String likeCount) {
        // Without a position the value is -1, which no list index can equal.
        this(contentId, like, likeCount, -1);
    }

    public EventLikeBean(String contentId, boolean like, String likeCount, int position) {
        this.contentId = contentId;
        this.like = like;
        this.likeCount = likeCount;
        this.position = position;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isLike() {
        return like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getPosition() {
        return position;
    }
}
