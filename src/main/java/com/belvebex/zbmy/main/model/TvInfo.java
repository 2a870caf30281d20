/*
 * Serializable description of one TV or radio channel: identifying strings, image references and
 * the list of Game objects under it. Values are stored and returned unchanged; the game list is
 * kept by reference, so changes made through getFc_games show up in this object.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网络电视或广播频道信息
 *
 */
public class TvInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts null and stays so until the constructor or a setter assigns it.
	 */
	private String fc_id           = null; // 频道ID
    private String fc_short        = null; // 简称
    private String fc_name         = null; // 名称
    private String fc_type         = null; // 类型
    private String fc_icon         = null; // 频道icon
    private String fc_bgimage      = null; // 背景图ID
    private String fc_cmsid        = null; // cmsID
    
    private List<Game> fc_games    = null; // 频道下所有游戏列表
    
    public TvInfo() {
        super();
    }
    
    /**
     * Takes every field except fc_type, which stays null after this constructor until setFc_type
     * is called; the games list is stored without copying.
     */
    public TvInfo(String fc_id, String fc_short, String fc_name, String fc_icon, String fc_bgimage, String fc_cmsid,
			List<Game> fc_games) {
		super();
		this.fc_id = fc_id;
		this.fc_short = fc_short;
		this.fc_name = fc_name;
		this.fc_icon = fc_icon;
		this.fc_bgimage = fc_bgimage;
		this.fc_cmsid = fc_cmsid;
		this.fc_games = fc_games;
	}

	public String getFc_id() {
        return fc_id;
    }

    public void setFc_id(String fc_id) {
        this.fc_id = fc_id;
    }

    public String getFc_short() {
        return fc_short;
    }

    public void setFc_short(String fc_short) {
        this.fc_short = fc_short;
    }

    public String getFc_name() {
        return fc_name;
    }

    public void setFc_name(String fc_name) {
        this.fc_name = fc_name;
    }

    public String getFc_type() {
        return fc_type;
    }

    public void setFc_type(String fc_type) {
        this.fc_type = fc_type;
    }

    public String getFc_icon() {
        return fc_icon;
    }

    public void setFc_icon(String fc_icon) {
        this.fc_icon = fc_icon;
    }

    public String getFc_bgimage() {
        return fc_bgimage;
    }

    public void setFc_bgimage(String fc_bgimage) {
        this.fc_bgimage = fc_bgimage;
    }

    public String getFc_cmsid() {
        return fc_cmsid;
    }

    public void setFc_cmsid(String fc_cmsid) {
        this.fc_cmsid = fc_cmsid;
    }

	/**
	 * Returns the stored list itself, which may be null, so callers must check before iterating.
	 */
	public List<Game> getFc_games() {
		return fc_games;
	}

	public void setFc_games(List<Game> fc_games) {
		this.fc_games = fc_games;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints the games list through List.toString, which renders each Game with its own toString.
	 */
	@Override
	public String toString() {
		return "TvInfo [fc_id=" + fc_id + ", fc_short=" + fc_short + ", fc_name=" + fc_name + ", fc_icon=" + fc_icon
				+ ", fc_bgimage=" + fc_bgimage + ", fc_cmsid=" + fc_cmsid + ", fcGaneList="
				+ fc_games + "]";
	}
    

    
}
