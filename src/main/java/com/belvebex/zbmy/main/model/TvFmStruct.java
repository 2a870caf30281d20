/*
 * Serializable container for two channel lists, television and radio, both holding TvInfo and both
 * null until assigned.
 */
package com.belvebex.zbmy.main.model;

import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 电视电台频道信息类
 */
public class TvFmStruct implements Serializable {

	private static final long serialVersionUID = 1L;
	//电视
    public ArrayList<TvInfo> tvList=null;
    //电台
    public ArrayList<TvInfo> fmList=null;

    public TvFmStruct() {
        super();
    }

    public ArrayList<TvInfo> getTvList() {
        return tvList;
    }

    public void setTvList(ArrayList<TvInfo> tvList) {
        this.tvList = tvList;
    }

    public ArrayList<TvInfo> getFmList() {
        return fmList;
    }

    public void setFmList(ArrayList<TvInfo> fmList) {
        this.fmList = fmList;
    }

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * True when at least one of the two lists passes ObjTool.isNotNull; the radio list is checked
	 * only if the television one fails.
	 */
	public boolean isNotNull() {
		return ObjTool.isNotNull(this.tvList) || ObjTool.isNotNull(this.fmList);
	}
	
}
