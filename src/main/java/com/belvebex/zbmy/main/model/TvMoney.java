/*
 * Serializable record of one user's viewing coins on one station: record, user and station ids,
 * two coin totals as long, and weekly, monthly, timing and exchange counts as strings. Fields are
 * public and also exposed by getters and setters that read and write them unchanged, so both
 * routes see the same values and nothing is computed or validated here.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 电视电台个人观赏币对象
 *
 */
public class TvMoney implements Serializable {

	private static final long serialVersionUID = 1L;
	public String fum_id                   = null; // 个人币表记录号
	public String fu_uid    			   = null; // 用户编号
	public String fc_id     			   = null; // 电视台编号
	/**
	 * The two long counters start at 0 when never set, while every string field starts null, so an
	 * unset coin total and a real zero cannot be told apart.
	 */
	public long fum_gold;          // 观赏币
	public long fum_gold_total;    // 总观赏币数
	/**
	 * Period tallies are kept as text, so any arithmetic on them, such as comparing this week with
	 * last week, needs the caller to parse them first and handle null or non-numeric values.
	 */
	public String fum_gold_this_week       = null; // 本周观赏币
	public String fum_gold_this_month      = null; // 本月观赏币
	public String fum_gold_last_week       = null; // 上周观赏币
	public String fum_gold_last_month      = null; // 上月观赏币
	public String fum_count_time_week      = null; // 开始统计时间(本周)
	public String fum_count_time_month     = null; // 开始统计时间(本月)
	public String fum_create_time          = null; // 创建时间
	/**
	 * Kept as a string like the period tallies, so incrementing it requires parsing first.
	 */
	public String fum_exchange_times       = null; // 累积兑换次数
	
	public String getFum_id() {
		return fum_id;
	}
	public void setFum_id(String fum_id) {
		this.fum_id = fum_id;
	}
	public String getFu_uid() {
		return fu_uid;
	}
	public void setFu_uid(String fu_uid) {
		this.fu_uid = fu_uid;
	}
	public String getFc_id() {
		return fc_id;
	}
	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}
	public long getFum_gold() {
		return fum_gold;
	}
	public void setFum_gold(long fum_gold) {
		this.fum_gold = fum_gold;
	}
	public long getFum_gold_total() {
		return fum_gold_total;
	}
	public void setFum_gold_total(long fum_gold_total) {
		this.fum_gold_total = fum_gold_total;
	}
	public String getFum_gold_this_week() {
		return fum_gold_this_week;
	}
	public void setFum_gold_this_week(String fum_gold_this_week) {
		this.fum_gold_this_week = fum_gold_this_week;
	}
	public String getFum_gold_this_month() {
		return fum_gold_this_month;
	}
	public void setFum_gold_this_month(String fum_gold_this_month) {
		this.fum_gold_this_month = fum_gold_this_month;
	}
	public String getFum_gold_last_week() {
		return fum_gold_last_week;
	}
	public void setFum_gold_last_week(String fum_gold_last_week) {
		this.fum_gold_last_week = fum_gold_last_week;
	}
	public String getFum_gold_last_month() {
		return fum_gold_last_month;
	}
	public void setFum_gold_last_month(String fum_gold_last_month) {
		this.fum_gold_last_month = fum_gold_last_month;
	}
	public String getFum_count_time_week() {
		return fum_count_time_week;
	}
	public void setFum_count_time_week(String fum_count_time_week) {
		this.fum_count_time_week = fum_count_time_week;
	}
	public String getFum_count_time_month() {
		return fum_count_time_month;
	}
	public void setFum_count_time_month(String fum_count_time_month) {
		this.fum_count_time_month = fum_count_time_month;
	}
	public String getFum_create_time() {
		return fum_create_time;
	}
	public void setFum_create_time(String fum_create_time) {
		this.fum_create_time = fum_create_time;
	}
	public String getFum_exchange_times() {
		return fum_exchange_times;
	}
	public void setFum_exchange_times(String fum_exchange_times) {
		this.fum_exchange_times = fum_exchange_times;
	}
	/**
	 * The long totals print as digits, for example fum_gold=0 when unset, and null string fields
	 * print as "null".
	 */
	@Override
	public String toString() {
		return "TvMoney [fum_id=" + fum_id + ", fu_uid=" + fu_uid + ", fc_id=" + fc_id + ", fum_gold=" + fum_gold
				+ ", fum_gold_total=" + fum_gold_total + ", fum_gold_this_week=" + fum_gold_this_week
				+ ", fum_gold_this_month=" + fum_gold_this_month + ", fum_gold_last_week=" + fum_gold_last_week
				+ ", fum_gold_last_month=" + fum_gold_last_month + ", fum_count_time_week=" + fum_count_time_week
				+ ", fum_count_time_month=" + fum_count_time_month + ", fum_create_time=" + fum_create_time
				+ ", fum_exchange_times=" + fum_exchange_times + "]";
	}
    
    
}
