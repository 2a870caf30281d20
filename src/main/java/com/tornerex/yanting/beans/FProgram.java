/*
 * One class serves two levels of the look-back list. A day entry uses programmeName and
 * programmeList, whose items are again FProgram instances that use the title, image, url, time,
 * plays and length fields. select is selection state kept on the item and changed through
 * setSelect. getDateString gives pubTime to the date display.
 */
package com.tornerex.yanting.beans;

import com.briberen.generalibrary.utils.IDataDate;

import java.io.Serializable;
import java.util.List;

/**
 * A programme that can be watched again (its title, picture, address, when it was on, how long and how often it
 * was played), or a day of the look-back list (its name, address and programmes).
 */
public class FProgram implements Serializable, IDataDate {
    private String programmeId;
    private String programmeTitle;
    private String programmeImage;
    private String programmeUrl;
    private String programmeName;
    /**
     * Holds the programmes of a day; setProgrammeList replaces the whole list rather than merging
     * into it.
     */
    private List<FProgram> programmeList;
    private String pubTime;
    /**
     * playTotal and programmeLength are text as given, so no arithmetic is done on them here.
     */
    private String playTotal;
    private String programmeLength;
    /**
     * False until setSelect(true); nothing here clears the flag on other items, so keeping a
     * single selection is up to the caller.
     */
    private boolean select;

    public String getProgrammeId() {
        return programmeId;
    }

    public String getProgrammeTitle() {
        return programmeTitle;
    }

    public String getProgrammeImage() {
        return programmeImage;
    }

    public String getProgrammeUrl() {
        return programmeUrl;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public List<FProgram> getProgrammeList() {
        return programmeList;
    }

    public void setProgrammeList(List<FProgram> programmeList) {
        this.programmeList = programmeList;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getPlayTotal() {
        return playTotal;
    }

    public String getProgrammeLength() {
        return programmeLength;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getDateString() {
        return pubTime;
    }
}
