/*
 * Holds one stream setting with every field mutable. The three numbers start at -1 so that an
 * unset value can be told apart from a real one, and a caller must treat -1 as not chosen.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A live stream's settings: a channel (its name and push address), a bit rate (kbps) or a picture size; -1 while
 * not chosen.
 */
public class LiveAdvanceInfo implements Serializable {
    private String name;
    private String address;
    private int rate = -1;
    private int width = -1;
    private int height = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Joins the fields with spaces. With rate 800, width 1280 and height 720 the end reads
        // 800kbps 1280x720, and unset numbers show as -1kbps -1x-1.
        return name + " " + address + " " + rate + "kbps " + width + "x" + height;
    }
}
