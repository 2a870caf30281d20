/*
 * Pairs an image address with the news pages it links to; the address can be replaced through
 * setImageUrl, while the page list is read-only and null when the data gives none.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * An image and the news pages it links to.
 */
public class ImageUr implements Serializable {
    private String imageUrl;
    private List<FPage> newsUrlList;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<FPage> getNewsUrlList() {
        return newsUrlList;
    }
}
