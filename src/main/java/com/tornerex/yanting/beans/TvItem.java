/*
 * Immutable description of one tab, built in code rather than parsed: the constructor sets all six
 * fields, and the getters expose the name, the type and the two image ints.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A tab of the TV page (TV channels or radio): its name, type, tab icons and channels.
 */
public class TvItem implements Serializable {
    private final String name;
    private final int type;
    private final int selectImg;
    private final int normalImg;
    private final List<FChannel> channels;
    private final String url;

    public TvItem(String name, int type, int selectImg, int normalImg, List<FChannel> channels, String url) {
        this.name = name;
        this.type = type;
        this.selectImg = selectImg;
        this.normalImg = normalImg;
        this.channels = channels;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getNormalImg() {
        return normalImg;
    }
}
