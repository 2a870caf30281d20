/*
 * Bundles a list of CommentStruct items with two string fields, zheng_per and fan_per, as a
 * serializable value with accessors.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

public class ReviewDetails implements Serializable{
	/**
	 * 活动点评
	 */
	private static final long serialVersionUID = 1L;
	public List<CommentStruct> commentStructLists;
	/**
	 * Both strings are declared in one statement and start null; no code here parses or checks
	 * them.
	 */
	public String zheng_per,fan_per;
	public List<CommentStruct> getCommentStructLists() {
		return commentStructLists;
	}
	public void setCommentStructLists(List<CommentStruct> commentStructLists) {
		this.commentStructLists = commentStructLists;
	}
	public String getZheng_per() {
		return zheng_per;
	}
	public void setZheng_per(String zheng_per) {
		this.zheng_per = zheng_per;
	}
	public String getFan_per() {
		return fan_per;
	}
	public void setFan_per(String fan_per) {
		this.fan_per = fan_per;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Labels the list 'CommentStructLists' with a capital C, unlike the field name.
	 */
	@Override
	public String toString() {
		return "ReviewDetails [CommentStructLists=" + commentStructLists
				+ ", zheng_per=" + zheng_per + ", fan_per=" + fan_per + "]";
	}
	
}
