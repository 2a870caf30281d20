/*
 * Describes one live audio channel as a serializable data holder: stream and replay addresses for
 * several platforms, display fields such as name, icon and background image, and a list of day
 * schedules in programe. Each schedule day is an AudioPlayBillList whose content holds
 * AudioPlayBill slots, so a channel is the root of a three-level tree. Apart from plain accessors,
 * the one computed member is isHasAudioBill, which walks programe to decide whether any day has
 * entries. toString prints every field, including the whole nested schedule.
 */
package com.belvebex.zbmy.main.model;

import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.List;

public class AudioInfo implements Serializable {

	
	/**
	 * Fixed serial version; changing it makes previously serialized AudioInfo instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	
	private String fc_liveurl;
	private String fc_replay;
	private String fc_id;
	private String fc_short;
	private String fc_name;
	private String fc_type;
	private String fc_stat;
	private String fc_icon;
	private String fc_bgimage;
	private String fc_cmsid;
	private String fc_games;
	private long timeout;
	private String programnow;
	/**
	 * Written only by setHasAudioBill and read only by toString; isHasAudioBill computes its
	 * answer from programe instead of returning this field.
	 */
	private boolean hasAudioBill;
	
	private String fc_ios_liveurl;
	private String fc_android_replayurl;
	private String fc_ios_replayurl;
	private String fc_android_liveurl;
	private String shareurl;
	private String onlineuser;
	private String fc_adurl;
	/**
	 * Counts the days in programe whose content passes ObjTool.isNotNull, then reports whether
	 * that count is above zero. For example, three days where only the second has a schedule give
	 * num = 1 and so true. The loop does not stop at the first match, so the answer is the same as
	 * asking whether any day has content. Every element of programe is dereferenced, so the list
	 * must hold no null entries.
	 */
	public boolean isHasAudioBill() {
		int num = 0;
		// When programe fails the check, the loop is skipped, num stays 0 and the method returns
		// false.
		if (ObjTool.isNotNull(programe)) {
			for (AudioPlayBillList info : programe) {
				if (ObjTool.isNotNull(info.getContent())) {
					num+=1;
				}
			}
		}
		return num>0;
	}
	public String getFc_adurl() {
		return fc_adurl;
	}

	public void setFc_adurl(String fc_adurl) {
		this.fc_adurl = fc_adurl;
	}

	public String getOnlineuser() {
		return onlineuser;
	}

	public void setOnlineuser(String onlineuser) {
		this.onlineuser = onlineuser;
	}

	public String getShareurl() {
		return shareurl;
	}


	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}


	public String getFc_android_liveurl() {
		return fc_android_liveurl;
	}


	public void setFc_android_liveurl(String fc_android_liveurl) {
		this.fc_android_liveurl = fc_android_liveurl;
	}


	public long getTimeout() {
		return timeout;
	}


	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}


	public String getFc_ios_liveurl() {
		return fc_ios_liveurl;
	}


	public void setFc_ios_liveurl(String fc_ios_liveurl) {
		this.fc_ios_liveurl = fc_ios_liveurl;
	}


	public String getFc_android_replayurl() {
		return fc_android_replayurl;
	}


	public void setFc_android_replayurl(String fc_android_replayurl) {
		this.fc_android_replayurl = fc_android_replayurl;
	}


	public String getFc_ios_replayurl() {
		return fc_ios_replayurl;
	}


	public void setFc_ios_replayurl(String fc_ios_replayurl) {
		this.fc_ios_replayurl = fc_ios_replayurl;
	}


	public void setHasAudioBill(boolean hasAudioBill) {
		this.hasAudioBill = hasAudioBill;
	}


	/**
	 * 直播节目单
	 */
	private List<AudioPlayBillList> programe;
	
	public List<AudioPlayBillList> getPrograme() {
		return programe;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list also change what
	 * isHasAudioBill reports.
	 */
	public void setPrograme(List<AudioPlayBillList> programe) {
		this.programe = programe;
	}

	public String getProgramnow() {
		return programnow;
	}

	public void setProgramnow(String programnow) {
		this.programnow = programnow;
	}

	public String getFc_liveurl() {
		return fc_liveurl;
	}

	public void setFc_liveurl(String fc_liveurl) {
		this.fc_liveurl = fc_liveurl;
	}

	public String getFc_replay() {
		return fc_replay;
	}

	public void setFc_replay(String fc_replay) {
		this.fc_replay = fc_replay;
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

	public String getFc_cmsid() {
		return fc_cmsid;
	}

	public void setFc_cmsid(String fc_cmsid) {
		this.fc_cmsid = fc_cmsid;
	}

	public String getFc_games() {
		return fc_games;
	}

	public void setFc_games(String fc_games) {
		this.fc_games = fc_games;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Includes programe, whose elements print their own content lists in turn, so a channel with a
	 * full schedule yields a long string.
	 */
	@Override
	public String toString() {
		return "AudioInfo [fc_liveurl=" + fc_liveurl + ", fc_replay="
				+ fc_replay + ", fc_id=" + fc_id + ", fc_short=" + fc_short
				+ ", fc_name=" + fc_name + ", fc_type=" + fc_type
				+ ", fc_stat=" + fc_stat + ", fc_icon=" + fc_icon
				+ ", fc_bgimage=" + fc_bgimage + ", fc_cmsid=" + fc_cmsid
				+ ", fc_games=" + fc_games + ", timeout=" + timeout
				+ ", programnow=" + programnow + ", hasAudioBill="
				+ hasAudioBill + ", fc_ios_liveurl=" + fc_ios_liveurl
				+ ", fc_android_replayurl=" + fc_android_replayurl
				+ ", fc_ios_replayurl=" + fc_ios_replayurl
				+ ", fc_android_liveurl=" + fc_android_liveurl + ", shareurl="
				+ shareurl + ", onlineuser=" + onlineuser + ", fc_adurl="
				+ fc_adurl + ", programe=" + programe + "]";
	}
	
	
}
