/*
 * Holds one interaction message between two users about a content item: message and content ids,
 * sender and receiver ids, type, text, time, status and text length, all kept as strings. A
 * boolean needResend travels with the message and is included in toString. Fields are private and
 * reached only through getters and setters that store and return values unchanged.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/** 交互实体
 */
public class InteractionMessage implements Serializable {

	
	private static final long serialVersionUID = 1L;
	/** 交互编号*/
	private String fm_id;
	/** 内容编号*/
	private String fc_id;
	/** 来自用户*/
	private String fm_from_uid;
	/** 目标用户*/
	private String fm_to_uid;
	/** 交互类型 */
	private String fm_type;
	/** 交互内容*/
	private String fm_message;
	/** 交互时间*/
	private String fm_time;
	/** 交互状态*/
	private String fm_status;
	/** 文本长度*/
	private String fm_msglength;
	
	/** 是否重发*/
	private boolean  needResend;
	
	
	public boolean isNeedResend() {
		return needResend;
	}
	public void setNeedResend(boolean needResend) {
		this.needResend = needResend;
	}
	/**
	 * The length is stored as a string like the other fields, so callers must parse it before
	 * using it as a number.
	 */
	public String getFm_msglength() {
		return fm_msglength;
	}
	public void setFm_msglength(String fm_msglength) {
		this.fm_msglength = fm_msglength;
	}
	public String getFm_id() {
		return fm_id;
	}
	public void setFm_id(String fm_id) {
		this.fm_id = fm_id;
	}
	public String getFc_id() {
		return fc_id;
	}
	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}
	public String getFm_from_uid() {
		return fm_from_uid;
	}
	public void setFm_from_uid(String fm_from_uid) {
		this.fm_from_uid = fm_from_uid;
	}
	public String getFm_to_uid() {
		return fm_to_uid;
	}
	public void setFm_to_uid(String fm_to_uid) {
		this.fm_to_uid = fm_to_uid;
	}
	public String getFm_type() {
		return fm_type;
	}
	public void setFm_type(String fm_type) {
		this.fm_type = fm_type;
	}
	public String getFm_message() {
		return fm_message;
	}
	public void setFm_message(String fm_message) {
		this.fm_message = fm_message;
	}
	public String getFm_time() {
		return fm_time;
	}
	public void setFm_time(String fm_time) {
		this.fm_time = fm_time;
	}
	public String getFm_status() {
		return fm_status;
	}
	public void setFm_status(String fm_status) {
		this.fm_status = fm_status;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		// Prints every field, including needResend, so the output covers the whole message state.
		return "InteractionMessage [fm_id=" + fm_id + ", fc_id=" + fc_id
				+ ", fm_from_uid=" + fm_from_uid + ", fm_to_uid=" + fm_to_uid
				+ ", fm_type=" + fm_type + ", fm_message=" + fm_message
				+ ", fm_time=" + fm_time + ", fm_status=" + fm_status
				+ ", fm_msglength=" + fm_msglength + ", needResend="
				+ needResend + "]";
	}
	
	
	
	
	
}
