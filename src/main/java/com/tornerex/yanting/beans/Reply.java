/*
 * Holds one answer as its text and date, both read-only strings.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * An answer of the branch to a tip-off.
 */
public class Reply implements Serializable {
    private String replyContent;
    private String replyDate;

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }
}
