/*
 * Groups the appointments to come into one row of the live column. Both the row type and the list
 * are set in code, through setViewType and setList.
 */
package com.tornerex.yanting.beans;

import com.tornerex.yanting.ui.util.IListShowData;

import java.util.List;

/**
 * The row of the live column that shows the appointments to come.
 */
public class LiveHomeAdvance implements IListShowData {
    /**
     * 0 until setViewType is called, so the row type must be set before the row is shown.
     */
    private int viewType;
    private List<FSubscribe> list;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<FSubscribe> getList() {
        return list;
    }

    public void setList(List<FSubscribe> list) {
        this.list = list;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
