/*
 * Stores the last title passed to setTitle, replacing any earlier one.
 */
package com.tornerex.yanting.ui.utils;

/**
 * The TV player's top bar, showing the channel's title.
 */
public class TVTopControllerImp {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
