/*
 * Wraps the list of answers; getReply returns null when the data gives no list.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The answers to a tip-off.
 */
public class ReplyDetail implements Serializable {
    private List<Reply> reply;

    public List<Reply> getReply() {
        return reply;
    }
}
