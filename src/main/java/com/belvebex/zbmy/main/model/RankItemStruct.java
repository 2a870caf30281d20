/*
 * Represents one row of a ranking as eight string fields, including the rank itself and several
 * gold amounts. Because every value, numeric ones too, is a string, sorting or summing needs
 * explicit parsing by the caller; the class only stores and prints them.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class RankItemStruct implements Serializable {

	/**
	 * 排行榜栏目 子栏目的数据结构
	 */
	private static final long serialVersionUID = 1L;

	public String fu_uid;

	/**
	 * rank is a string, so sorting by it as text puts '10' before '9'.
	 */
	public String rank;

	public String fu_name;

	public String fum_gold_total;

	public String fum_gold;

	public String channel;

	/**
	 * isSelf is a string, not a boolean, so checks must compare text.
	 */
	public String isSelf;

	public String fum_gold_this_week;

	/**
	 * Leaves every field null, for code that fills fields one by one.
	 */
	public RankItemStruct() {
	}

	public String getFu_uid() {
		return fu_uid;
	}

	public void setFu_uid(String fu_uid) {
		this.fu_uid = fu_uid;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getFu_name() {
		return fu_name;
	}

	public void setFu_name(String fu_name) {
		this.fu_name = fu_name;
	}

	public String getFum_gold_total() {
		return fum_gold_total;
	}

	public void setFum_gold_total(String fum_gold_total) {
		this.fum_gold_total = fum_gold_total;
	}

	public String getFum_gold() {
		return fum_gold;
	}

	public void setFum_gold(String fum_gold) {
		this.fum_gold = fum_gold;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getIsSelf() {
		return isSelf;
	}

	public void setIsSelf(String isSelf) {
		this.isSelf = isSelf;
	}

	public String getFum_gold_this_week() {
		return fum_gold_this_week;
	}

	public void setFum_gold_this_week(String fum_gold_this_week) {
		this.fum_gold_this_week = fum_gold_this_week;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "RankItemStruct [fu_uid=" + fu_uid + ", rank=" + rank
				+ ", fu_name=" + fu_name + ", fum_gold_total=" + fum_gold_total
				+ ", fum_gold=" + fum_gold + ", channel=" + channel
				+ ", isSelf=" + isSelf + ", fum_gold_this_week="
				+ fum_gold_this_week + "]";
	}

	/**
	 * Parameter order matches field declaration order; swapping two of these adjacent String
	 * arguments still compiles and silently stores values in the wrong fields.
	 */
	public RankItemStruct(String fu_uid, String rank, String fu_name,
			String fum_gold_total, String fum_gold, String channel,
			String isSelf, String fum_gold_this_week) {
		super();
		this.fu_uid = fu_uid;
		this.rank = rank;
		this.fu_name = fu_name;
		this.fum_gold_total = fum_gold_total;
		this.fum_gold = fum_gold;
		this.channel = channel;
		this.isSelf = isSelf;
		this.fum_gold_this_week = fum_gold_this_week;
	}
}
