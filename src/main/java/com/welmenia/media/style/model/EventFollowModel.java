/*
 * Immutable event pairing a content id with its new follow state; both are fixed at construction
 * and only read afterwards.
 */
package com.welmenia.media.style.model;

/**
 * 关注状态改变（LiveEventBus "event_follow"）：融媒号与是否已关注
 */
public class EventFollowModel {
    private final String contentId;
    private final boolean follow;

    public EventFollowModel(String contentId, boolean follow) {
        this.contentId = contentId;
        this.follow = follow;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isFollow() {
        return follow;
    }
}
