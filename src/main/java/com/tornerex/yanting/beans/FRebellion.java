/*
 * Holds one tip-off for the list and its detail view. Most fields are read-only. Only the like
 * count and the liked flag have setters, so a like can be shown at once by changing this object.
 * getDateString hands pubTime to the date display, and the nested Branch holds the name of the
 * branch that handles the tip-off.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

import java.io.Serializable;
import java.util.List;

/**
 * A tip-off of the tip-off tab: an appeal, a report or a news tip (type 0, 1, 2 as its column), or a share (4);
 * its text, pictures or video, where and when, who sent it (or anonymously), how far it is handled (accessStatus 1
 * waiting, 2 with the branch, 3 done) and its likes and comments.
 */
public class FRebellion implements Serializable, IDataDate {
    private String infoId;
    private int type;
    private String discloseTitle;
    private String discloseText;
    /**
     * Each picture is an ImageUr, whose imageUrl gives the picture's address.
     */
    private List<ImageUr> discloseImage;
    private String discloseVideo;
    private String coverImage;
    private String userName;
    private String userAvator;
    /**
     * An int flag, not a boolean, so callers compare it with a number.
     */
    private int isAnon;
    /**
     * The values 1, 2 and 3 are the stages named in the class comment; 0, the default when the
     * data gives no value, is none of them.
     */
    private int accessStatus;
    /**
     * Null unless the data gives a branch, so read branchName only after a null check.
     */
    private Branch branch;
    private String pubTime;
    private String location;
    private int countComment;
    private int countDigg;
    /**
     * Change countDigg and isDigg together: a like should raise the count by one and set the flag
     * true, and an unlike the reverse. For example, 5 and false become 6 and true; changing only
     * one leaves the count and the flag disagreeing.
     */
    private boolean isDigg;
    /**
     * Has a getter only, so it stays 0 unless the data gives a value.
     */
    private int playedPos;

    /**
     * The branch that handles the tip-off.
     */
    public static class Branch implements Serializable {
        /**
         * A public field with no getter; Branch must be Serializable because FRebellion holds one.
         */
        public String branchName;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getType() {
        return type;
    }

    public String getDiscloseTitle() {
        return discloseTitle;
    }

    public String getDiscloseText() {
        return discloseText;
    }

    public List<ImageUr> getDiscloseImage() {
        return discloseImage;
    }

    public String getDiscloseVideo() {
        return discloseVideo;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvator() {
        return userAvator;
    }

    public int getIsAnon() {
        return isAnon;
    }

    public int getAccessStatus() {
        return accessStatus;
    }

    public Branch getBranch() {
        return branch;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getLocation() {
        return location;
    }

    public int getCountComment() {
        return countComment;
    }

    public int getCountDigg() {
        return countDigg;
    }

    public void setCountDigg(int countDigg) {
        this.countDigg = countDigg;
    }

    public boolean getIsDigg() {
        return isDigg;
    }

    public void setIsDigg(boolean isDigg) {
        this.isDigg = isDigg;
    }

    public int getPlayedPos() {
        return playedPos;
    }

    @Override
    public String getDateString() {
        return pubTime;
    }
}
