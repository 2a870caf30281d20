/*
 * Holds one page of messages with its index and the total page count. For example, pageIndex 2 of
 * pageAll 3 means one more page remains, and pageIndex equal to pageAll means this is the last
 * page.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page (pageIndex, from 1, of pageAll) of the user's messages.
 */
public class MessageListVo implements Serializable {
    private int pageIndex;
    private int pageAll;
    private List<MessageInfo> msgList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageAll() {
        return pageAll;
    }

    public List<MessageInfo> getMsgList() {
        return msgList;
    }
}
