/*
 * Holds an anchor's home page as one read-only bundle: the anchor item plus two programme lists,
 * with getters only and no setters.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * An anchor's home page: the anchor (its id names its dynamics), its columns and the programmes it recommends.
 */
public class FAnchorDetail implements Serializable {
    private AFileItem anchor;
    /**
     * Null unless the data gives columns; nothing here replaces a missing list with an empty one.
     */
    private List<FProgramme> columnList;
    private List<FProgramme> recommendList;

    public AFileItem getAnchor() {
        return anchor;
    }

    public List<FProgramme> getColumnList() {
        return columnList;
    }

    public List<FProgramme> getRecommendList() {
        return recommendList;
    }
}
