/*
 * Holds one room's settings together with its lists of TvSound entries and Game entries, as a
 * serializable value with public fields and accessors. The class reads no field to compute
 * another; sound_now is kept as a plain string beside the two TvSound lists rather than as a
 * reference into them.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 频道房间
 */
public class RoomInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Reference fields are set to null explicitly, which matches their default; fc_isauth and
	 * fc_ispassword rely on the default and end up the same.
	 */
	public String fc_id = null;
	public String fc_short = null;
	public String fc_name = null;
	public String fc_type = null;
	public String fc_stat = null;
	public String fc_icon = null;
	public String fc_bgimage = null;
	public String fc_info = null;
	public String fc_isauth;
	public String fc_ispassword;//是否有密码
	/**
	 * fc_ispay is an int, so an unset value reads as 0 and cannot be told from an explicit 0,
	 * unlike the string flags beside it that can be null.
	 */
	public int fc_ispay;//是否付款
	/**
	 * Matching sound_now to an entry in sound_start or sound_end is left to callers; nothing here
	 * checks that it names one.
	 */
	public String sound_now = null; //正在直播节目编号
	public List<TvSound> sound_start = null; //节目单列表
	public List<TvSound> sound_end = null; //节目单列表
	public List<Game> fc_games = null; //游戏列表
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
	public String getFc_stat() {
		return fc_stat;
	}
	public void setFc_stat(String fc_stat) {
		this.fc_stat = fc_stat;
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
	public String getFc_info() {
		return fc_info;
	}
	public void setFc_info(String fc_info) {
		this.fc_info = fc_info;
	}

	public int getFc_ispay() {
		return fc_ispay;
	}

	public String getFc_isauth() {
		return fc_isauth;
	}

	public void setFc_isauth(String fc_isauth) {
		this.fc_isauth = fc_isauth;
	}

	public String getFc_ispassword() {
		return fc_ispassword;
	}

	public void setFc_ispassword(String fc_ispassword) {
		this.fc_ispassword = fc_ispassword;
	}



	/**
	 * Accepts any int with no range check.
	 */
	public void setFc_ispay(int fc_ispay) {
		this.fc_ispay = fc_ispay;
	}
	public String getSound_now() {
		return sound_now;
	}
	public void setSound_now(String sound_now) {
		this.sound_now = sound_now;
	}
	public List<TvSound> getSound_start() {
		return sound_start;
	}
	public void setSound_start(List<TvSound> sound_start) {
		this.sound_start = sound_start;
	}

	public List<TvSound> getSound_end() {
		return sound_end;
	}

	public void setSound_end(List<TvSound> sound_end) {
		this.sound_end = sound_end;
	}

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
	 * Prints every field except fc_games, so logs of a room never show its games list.
	 */
	@Override
	public String toString() {
		return "RoomInfo [fc_id=" + fc_id + ", fc_short=" + fc_short
				+ ", fc_name=" + fc_name + ", fc_type=" + fc_type
				+ ", fc_stat=" + fc_stat + ", fc_icon=" + fc_icon
				+ ", fc_bgimage=" + fc_bgimage + ", fc_info=" + fc_info
				+ ", fc_isauth=" + fc_isauth + ", fc_ispassword="
				+ fc_ispassword + ", fc_ispay=" + fc_ispay + ", sound_now="
				+ sound_now + ", sound_start=" + sound_start + ", sound_end="
				+ sound_end + "]";
	}

}
