/*
 * Holds one exchangeable goods record as a serializable bean whose public fields carry its ids,
 * title, pictures, money and gold prices, stock, time window, exchange type and display texts,
 * with a getter and setter for each. Most numeric fields are boxed so they can stay unset, but
 * several getters return primitives, so those fields must hold a value before they are read. The
 * recommended flag starts false and only a String setter can change it. toString prints most
 * fields, with the picture array shown through Arrays.toString.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 商品model
 * 
 */
public class Commodity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String fa_id;
	public String fc_id;
	public String fat_id;
	public String fa_title;
	/**
	 * Private, unlike its neighbours, so it is reached only through getFapics and setFapics, which
	 * hand the same array reference in and out without copying.
	 */
	private String[] fapics;
	public String fa_pic_small;
	public String fa_type;
	public Double fa_money;
	public Long fa_gold;
	public Long fa_store;
	public String fa_start_time;
	public String fa_end_time;
	public String fa_order;
	public Double fa_discount;
	public String fa_info;
	public Long fa_number;
	/**
	 * Boxed Boolean with a false default, so isFa_tuijian can unbox it even when no data ever set
	 * it.
	 */
	public Boolean fa_tuijian=false;
	public String fa_way;
	public String fa_exchange_text;
	public String fa_store_text;
	public String fa_way_text;
	public String fa_gameget;
	public String fa_hide;
	public String fa_stat;
	/**
	 * 兑换类型
	 */
	public String fa_exchange;
	public List<LbsInfo> lbs;

	public String getFa_id() {
		return fa_id;
	}

	public void setFa_id(String fa_id) {
		this.fa_id = fa_id;
	}

	public String getFc_id() {
		return fc_id;
	}

	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}

	public String getFat_id() {
		return fat_id;
	}

	public void setFat_id(String fat_id) {
		this.fat_id = fat_id;
	}

	public String getFa_title() {
		return fa_title;
	}

	public void setFa_title(String fa_title) {
		this.fa_title = fa_title;
	}

	public String[] getFapics() {
		return fapics;
	}

	public void setFapics(String[] fapics) {
		this.fapics = fapics;
	}

	public String getFa_pic_small() {
		return fa_pic_small;
	}

	public void setFa_pic_small(String fa_pic_small) {
		this.fa_pic_small = fa_pic_small;
	}

	public String getFa_type() {
		return fa_type;
	}

	public void setFa_type(String fa_type) {
		this.fa_type = fa_type;
	}

	/**
	 * Unboxes fa_money, so fa_money must be set first; a null field makes this throw
	 * NullPointerException instead of returning 0.
	 */
	public double getFa_money() {
		return fa_money;
	}

	public void setFa_money(Double fa_money) {
		this.fa_money = fa_money;
	}

	/**
	 * Unboxes fa_gold, so a null field throws NullPointerException; the setter accepts null.
	 */
	public long getFa_gold() {
		return fa_gold;
	}

	public void setFa_gold(Long fa_gold) {
		this.fa_gold = fa_gold;
	}

	/**
	 * Same unboxing rule as getFa_gold: fa_store must be non-null before this is read.
	 */
	public long getFa_store() {
		return fa_store;
	}

	public void setFa_store(Long fa_store) {
		this.fa_store = fa_store;
	}

	public String getFa_start_time() {
		return fa_start_time;
	}

	public void setFa_start_time(String fa_start_time) {
		this.fa_start_time = fa_start_time;
	}

	public String getFa_end_time() {
		return fa_end_time;
	}

	public void setFa_end_time(String fa_end_time) {
		this.fa_end_time = fa_end_time;
	}

	public String getFa_order() {
		return fa_order;
	}

	public void setFa_order(String fa_order) {
		this.fa_order = fa_order;
	}

	/**
	 * Unboxes fa_discount, so an unset discount throws rather than reading as 0.0.
	 */
	public double getFa_discount() {
		return fa_discount;
	}

	public void setFa_discount(Double fa_discount) {
		this.fa_discount = fa_discount;
	}

	public String getFa_info() {
		return fa_info;
	}

	public void setFa_info(String fa_info) {
		this.fa_info = fa_info;
	}

	/**
	 * Unboxes fa_number; set it before calling or a NullPointerException follows.
	 */
	public long getFa_number() {
		return fa_number;
	}

	public void setFa_number(Long fa_number) {
		this.fa_number = fa_number;
	}

	public boolean isFa_tuijian() {
		return fa_tuijian;
	}

	/**
	 * Takes a String, not a Boolean. Only exactly "1" sets the flag true; "0", "true", null or any
	 * other value leaves it unchanged, so once true it stays true through this setter.
	 */
	public void setFa_tuijian(String tuijian) {
		if("1".equals(tuijian)){
			fa_tuijian=true;
		}
	}
	
	

	public String getFa_way() {
		return fa_way;
	}

	public void setFa_way(String fa_way) {
		this.fa_way = fa_way;
	}

	public String getFa_exchange_text() {
		return fa_exchange_text;
	}

	public void setFa_exchange_text(String fa_exchange_text) {
		this.fa_exchange_text = fa_exchange_text;
	}

	public String getFa_store_text() {
		return fa_store_text;
	}

	public void setFa_store_text(String fa_store_text) {
		this.fa_store_text = fa_store_text;
	}

	public String getFa_way_text() {
		return fa_way_text;
	}

	public void setFa_way_text(String fa_way_text) {
		this.fa_way_text = fa_way_text;
	}
	
	

	public String getFa_gameget() {
		return fa_gameget;
	}

	public void setFa_gameget(String fa_gameget) {
		this.fa_gameget = fa_gameget;
	}

	public String getFa_hide() {
		return fa_hide;
	}

	public void setFa_hide(String fa_hide) {
		this.fa_hide = fa_hide;
	}

	public String getFa_stat() {
		return fa_stat;
	}

	public void setFa_stat(String fa_stat) {
		this.fa_stat = fa_stat;
	}

	

	public String getFa_exchange() {
		return fa_exchange;
	}

	public void setFa_exchange(String fa_exchange) {
		this.fa_exchange = fa_exchange;
	}

	public List<LbsInfo> getLbs() {
		return lbs;
	}

	public void setLbs(List<LbsInfo> lbs) {
		this.lbs = lbs;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the pictures as e.g. "[a.jpg, b.jpg]", or "null" when no array is
		// set.
		return "Commodity [fa_id=" + fa_id + ", fc_id=" + fc_id + ", fat_id="
				+ fat_id + ", fa_title=" + fa_title + ", fa_pics="
				+ Arrays.toString(fapics) + ", fa_pic_small=" + fa_pic_small
				+ ", fa_type=" + fa_type + ", fa_money=" + fa_money
				+ ", fa_gold=" + fa_gold + ", fa_store=" + fa_store
				+ ", fa_start_time=" + fa_start_time + ", fa_end_time="
				+ fa_end_time + ", fa_order=" + fa_order + ", fa_discount="
				+ fa_discount + ", fa_info=" + fa_info + ", fa_number="
				+ fa_number + ", fa_tuijian=" + fa_tuijian + ", fa_way="
				+ fa_way + ", fa_exchange_text=" + fa_exchange_text
				+ ", fa_store_text=" + fa_store_text + ", fa_way_text="
				+ fa_way_text + ", fa_gameget=" + fa_gameget + ", fa_hide="
				+ fa_hide + "]";
	}
	
	
}
