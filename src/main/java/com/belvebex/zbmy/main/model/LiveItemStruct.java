/*
 * Models one live channel with its stream addresses and today's programme list, and works out
 * which programme is on air now. getCurPlayIndex compares the time from ServerTime.now() against
 * each PlayBillItemStruct's start and end, returning its list position or the NO_PLAY_BILL
 * sentinel. All other members are plain public fields with accessors.
 */
package com.belvebex.zbmy.main.model;

import com.belvebex.zbmy.main.util.DateUtils2.ServerTime;
import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveItemStruct implements Serializable {
	/**
	 * Sentinel returned by getCurPlayIndex when no programme covers the current time; negative so
	 * it cannot collide with a list index.
	 */
	public static final int NO_PLAY_BILL = -99;

	/**
	 * 实时直播 直播节目单结构
	 */
	public static final long serialVersionUID = 1L;

	public String id;

	public String catid;

	public String catname;

	public String title;

	public String keywords;

	public String description;

	public String updateTime;

	public String android_url;

	public String playbillid;

	public String android_url_hf;

	public String ios_url_hf;

	public String thumb_mob;

	public String tvorfm;

	public long timeout;

	/**
	 * Today's programmes in list order; getCurPlayIndex returns positions in this list, so
	 * reordering or replacing it changes what an earlier index refers to.
	 */
	public ArrayList<PlayBillItemStruct> todayBillList;

		public String getId() {
			return id;
		}



		public void setId(String id) {
			this.id = id;
		}


		public String getCatid() {
			return catid;
		}

		public void setCatid(String catid) {
			this.catid = catid;
		}

		public String getCatname() {
			return catname;
		}

		public void setCatname(String catname) {
			this.catname = catname;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getKeywords() {
			return keywords;
		}

		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getAndroid_url() {
			return android_url;
		}

		public void setAndroid_url(String android_url) {
			this.android_url = android_url;
		}

		public String getPlaybillid() {
			return playbillid;
		}

		public void setPlaybillid(String playbillid) {
			this.playbillid = playbillid;
		}

		public String getAndroid_url_hf() {
			return android_url_hf;
		}

		public void setAndroid_url_hf(String android_url_hf) {
			this.android_url_hf = android_url_hf;
		}

		public String getIos_url_hf() {
			return ios_url_hf;
		}

		public void setIos_url_hf(String ios_url_hf) {
			this.ios_url_hf = ios_url_hf;
		}

		public String getThumb_mob() {
			return thumb_mob;
		}

		public void setThumb_mob(String thumb_mob) {
			this.thumb_mob = thumb_mob;
		}

		public String getTvorfm() {
			return tvorfm;
		}

		public void setTvorfm(String tvorfm) {
			this.tvorfm = tvorfm;
		}

		public long getTimeout() {
			return timeout;
		}

		public void setTimeout(long timeout) {
			this.timeout = timeout;
		}

		public ArrayList<PlayBillItemStruct> getTodayBillList() {
			return todayBillList;
		}

		public void setTodayBillList(ArrayList<PlayBillItemStruct> todayBillList) {
			this.todayBillList = todayBillList;
		}

		public static int getNoPlayBill() {
			return NO_PLAY_BILL;
		}

		public static long getSerialversionuid() {
			return serialVersionUID;
		}


	/**
	 * Returns the index of the first programme whose interval strictly contains the current server
	 * time. Example: with programmes [1000,2000] and [2000,3000], now=1500 gives 0, now=2000 gives
	 * NO_PLAY_BILL because both bounds are exclusive, and now=2500 gives 1.
	 */
	public int getCurPlayIndex() {
		long now = ServerTime.now();
		// A list that ObjTool.isNotNull rejects skips the scan and falls through to NO_PLAY_BILL.
		if(ObjTool.isNotNull(todayBillList)) {
			for (int i=0;i<todayBillList.size();i++) {
				PlayBillItemStruct struct = todayBillList.get(i);
				// Overlapping programmes resolve to the earliest in list order, since the loop
				// returns on the first match.
				if (struct.start_time < now && now < struct.end_time ) {
					return i;
				}
			}
		}
		return NO_PLAY_BILL;
	}

	/**
	 * Includes todayBillList, so the output grows with the number of programmes.
	 */
	@Override
	public String toString() {
		return "LiveItemStruct [id=" + id + ", catid=" + catid + ", catname="
				+ catname + ", title=" + title + ", keywords=" + keywords
				+ ", description=" + description + ", updateTime=" + updateTime
				+ ", android_url=" + android_url + ", playbillid=" + playbillid
				+ ", android_url_hf=" + android_url_hf + ", ios_url_hf="
				+ ios_url_hf + ", thumb_mob=" + thumb_mob + ", tvorfm="
				+ tvorfm + ", timeout=" + timeout + ", todayBillList="
				+ todayBillList + "]";
	}




}
