/*
 * Holds the address of one picture shown in an anchor's post.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A picture of an anchor's dynamics.
 */
public class ContentImage implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
