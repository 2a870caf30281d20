/*
 * Holds one message. Only status can change, through setStatus, so marking a message read is done
 * on this object.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A message to the user in the message centre; status 1 once it has been read.
 */
public class MessageInfo implements Serializable {
    private String msgId;
    private String title;
    private String content;
    private String date;
    /**
     * 0 by default; any value but 1 means the message has not been read.
     */
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
