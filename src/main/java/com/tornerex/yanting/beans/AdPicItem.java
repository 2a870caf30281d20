/*
 * Holds start-page ad data: a list of image groups, one per channel entry, each with its own
 * display time.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The start page's ads: per channel, the images and how many seconds each is shown.
 */
public class AdPicItem implements Serializable {
    private List<ImageListItem> channel;

    public List<ImageListItem> getChannel() {
        return channel;
    }

    public static class ImageListItem implements Serializable {
        /**
         * Seconds each image of this group stays on screen; 0 when the data gives none.
         */
        private int showTime;
        private ArrayList<ImageUr> imageList;

        public int getShowTime() {
            return showTime;
        }

        public ArrayList<ImageUr> getImageList() {
            return imageList;
        }
    }
}
