/*
 * Result bundle for an audio lookup: a status flag, a message, the id of the current entry, and
 * two TvSound lists for entries and results. Unlike the other model classes in this package it
 * does not implement Serializable and has no no-argument constructor.
 */
package com.belvebex.zbmy.main.model;

import java.util.List;

/**
 * 网络电台音频节目信息
 *
 */
public class TvSoundInfo {
	public int flag; //0,表示音频没错误
	public String msg; //错误消息
	public String soundEnterNowId; //当前播放音频中的入口
	public List<TvSound> soundEnterList; //进来入口连结
	public List<TvSound> soundResultList; // 返回的结果连结
	
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getSoundEnterNowId() {
		return soundEnterNowId;
	}
	public void setSoundEnterNowId(String soundEnterNowId) {
		this.soundEnterNowId = soundEnterNowId;
	}
	public List<TvSound> getSoundEnterList() {
		return soundEnterList;
	}
	public void setSoundEnterList(List<TvSound> soundEnterList) {
		this.soundEnterList = soundEnterList;
	}
	public List<TvSound> getSoundResultList() {
		return soundResultList;
	}
	public void setSoundResultList(List<TvSound> soundResultList) {
		this.soundResultList = soundResultList;
	}
	/**
	 * Only constructor, so every instance gets all five values at creation; the two lists are
	 * stored by reference, not copied.
	 */
	public TvSoundInfo(int flag, String msg, String soundEnterNowId, List<TvSound> soundEnterList,
			List<TvSound> soundResultList) {
		super();
		this.flag = flag;
		this.msg = msg;
		this.soundEnterNowId = soundEnterNowId;
		this.soundEnterList = soundEnterList;
		this.soundResultList = soundResultList;
	}
	
	@Override
	public String toString() {
		return "TvSoundInfo [flag=" + flag + ", msg=" + msg + ", soundEnterNowId=" + soundEnterNowId
				+ ", soundEnterList=" + soundEnterList + ", soundResultList=" + soundResultList + "]";
	}
	
}
