/*
 * Holds one comment with its author, text, time and a list of FloorComment replies. The
 * constructor stores creat_at exactly as given, while setCreat_at reformats it, so the same raw
 * value ends up different depending on which path filled the object.
 */
package com.belvebex.zbmy.main.model;

import com.belvebex.zbmy.main.floorview.FloorComment;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class CommentStruct implements Serializable{

	private static final long serialVersionUID = 1L;

	public String commentid;
	/**
	 * Starts as an empty string, but the full constructor and setAvatar can replace it with null.
	 */
	public String avatar = "";
	public String userid;
	public String username;
	public String creat_at;
	public String content;
	public String id;
	public List<FloorComment> commentLists;

	public CommentStruct(){
		
	}
	
	public CommentStruct(String commentid, String avatar, String userid, String username, String creat_at,
			String content, String id, List<FloorComment> commentLists) {
		super();
		this.commentid = commentid;
		this.avatar = avatar;
		this.userid = userid;
		this.username = username;
		this.creat_at = creat_at;
		this.content = content;
		this.id = id;
		this.commentLists = commentLists;
	}


	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCreat_at() {
		return creat_at;
	}

	/**
	 * Appends "000" to the incoming text, multiplying its number by 1000, before
	 * StringTool.timeToStrDay formats it; for example, "1700000000" is passed on as
	 * "1700000000000". Input that fails ObjTool.isNotNull is ignored, and the previous value
	 * stays.
	 */
	public void setCreat_at(String creat_at) {
		if(ObjTool.isNotNull(creat_at)){
			this.creat_at = StringTool.timeToStrDay(creat_at + "000");
		}
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<FloorComment> getCommentLists() {
		return commentLists;
	}

	public void setCommentLists(List<FloorComment> commentLists) {
		this.commentLists = commentLists;
	}

	/**
	 * Shows creat_at in whatever form it was stored, formatted or raw.
	 */
	@Override
	public String toString() {
		return "CommentStruct [commentid=" + commentid + ", avatar=" + avatar
				+ ", userid=" + userid + ", username=" + username
				+ ", creat_at=" + creat_at + ", content=" + content + ", id="
				+ id + ", commentLists=" + commentLists + "]";
	}

	
	
}
