package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's media item (the served builds are AndroidX): a picture by its path, with the text
 * that describes it.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String describe;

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
