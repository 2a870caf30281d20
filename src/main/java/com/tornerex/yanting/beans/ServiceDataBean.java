/*
 * Holds one service tile's data as parsed from JSON: its label, its icon address and its H5 page
 * address, each null when absent.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A city service: its name, icon and web page.
 */
public class ServiceDataBean implements Serializable {
    private String commName;
    private String commIcon;
    private String commH5Url;

    public String getCommName() {
        return commName;
    }

    public String getCommIcon() {
        return commIcon;
    }

    public String getCommH5Url() {
        return commH5Url;
    }
}
