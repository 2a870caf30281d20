/*
 * Holds one exchange record for a user as a serializable bean: record, user, goods, content and
 * order ids, goods title, mobile number, quantity, gold amount, time, goods pictures and whether
 * the user has collected the item. Each field is public with a plain getter and setter, and none
 * of them derives or checks a value.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class ExChangeRecord implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 兑换记录编号
	 */
	public String freId;
	/**
	 * 用户编号
	 */
	public String fuUid;
	/**
	 * 商品编号
	 */
	public String faId;
	public String fcId;
	/**
	 * 订单编号
	 */
	public String freOrderid;
	/**
	 * 商品名称
	 */
	public String faTitle;
	/**
	 * 手机号码
	 */
	public String fuMobile;
	/**
	 * 数量
	 */
	public int freNumber;
	/**
	 * 金额
	 */
	public long freGold;
	/**
	 * 时间
	 */
	public long freTime;
	/*
	 * 图片
	 */
	public String[] faPics;
	/*
	 * 用户是否领取
	 */
	public boolean freIfget;
	
	public String getFreId() {
		return freId;
	}
	public void setFreId(String freId) {
		this.freId = freId;
	}
	public String getFuUid() {
		return fuUid;
	}
	public void setFuUid(String fuUid) {
		this.fuUid = fuUid;
	}
	public String getFcId() {
		return fcId;
	}
	public void setFcId(String fcId) {
		this.fcId = fcId;
	}
	public String getFreOrderid() {
		return freOrderid;
	}
	public void setFreOrderid(String freOrderid) {
		this.freOrderid = freOrderid;
	}
	public String getFaId() {
		return faId;
	}
	public void setFaId(String faId) {
		this.faId = faId;
	}
	public String getFaTitle() {
		return faTitle;
	}
	public void setFaTitle(String faTitle) {
		this.faTitle = faTitle;
	}
	public String getFuMobile() {
		return fuMobile;
	}
	public void setFuMobile(String fuMobile) {
		this.fuMobile = fuMobile;
	}
	public int getFreNumber() {
		return freNumber;
	}
	public void setFreNumber(int freNumber) {
		this.freNumber = freNumber;
	}
	public long getFreGold() {
		return freGold;
	}
	public void setFreGold(long freGold) {
		this.freGold = freGold;
	}
	public long getFreTime() {
		return freTime;
	}
	public void setFreTime(long freTime) {
		this.freTime = freTime;
	}
	
	public String[] getFaPics() {
		return faPics;
	}
	/**
	 * Stores the caller's array reference itself, and getFaPics returns that same array.
	 */
	public void setFaPics(String[] faPics) {
		this.faPics = faPics;
	}
	
	public boolean isFreIfget() {
		return freIfget;
	}
	public void setFreIfget(boolean freIfget) {
		this.freIfget = freIfget;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
	

}
