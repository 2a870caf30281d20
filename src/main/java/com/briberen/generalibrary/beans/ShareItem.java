/*
 * Holds two int resource ids, icon and name, fixed at construction, plus a tag set later; setTag
 * returns the item so it can be chained right after new.
 */
package com.briberen.generalibrary.beans;

/**
 * A share target of the share sheet: its icon, its name and a tag (the platform's name).
 */
public class ShareItem {
    private final int icon;
    private final int name;
    private String tag;

    public ShareItem(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public ShareItem setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
