/*
 * Wraps the list of channel settings a user may stream to; toString prints the list using each
 * entry's own toString, as LiveAdvance{list=[...]}.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The live configuration of a user: the channels the user may stream to.
 */
public class LiveAdvance implements Serializable {
    private ArrayList<LiveAdvanceInfo> list;

    public ArrayList<LiveAdvanceInfo> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "LiveAdvance{list=" + list + "}";
    }
}
