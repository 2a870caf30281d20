/*
 * Holds the address of one picture of a live room post; it must be Serializable because Dynamic
 * keeps a list of these.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A picture of a live room's dynamic.
 */
public class ImageInfo implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
