package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A programme that can be watched again.
 */
public class FProgram implements Serializable {
    private String programmeId;
    private String programmeTitle;
    private String programmeImage;
    private String programmeUrl;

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
}
