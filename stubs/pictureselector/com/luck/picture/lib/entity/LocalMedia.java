package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's media item (the served builds are AndroidX): a picture by its path, with the text
 * that describes it and its type ("image", "image/gif").
 */
public class LocalMedia implements Serializable {
    private String path;
    private String describe;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String describe, String pictureType) {
        this.path = path;
        this.describe = describe;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
