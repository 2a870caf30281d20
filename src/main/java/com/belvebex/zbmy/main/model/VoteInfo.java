/*
 * Serializable description of a vote: its id, site, title, timestamps, description, guest and
 * enabled switches and a mobile link, all as strings. Values are stored and returned unchanged
 * through the constructor, getters and setters; nothing is parsed, so dates and switches keep
 * whatever text they were given.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 投票信息
 *
 */
public class VoteInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts null, so a VoteInfo made with the no-argument constructor has nothing set
	 * until its setters run.
	 */
	private String subjectid           = null; // 投票ID
	private String siteid       					 = null;
	private String subject        				 = null; // 投票名称
	private String addtime         				 = null; 
	/**
	 * fromdate and todate are text, so any range check such as todate falling after fromdate is
	 * left to callers, who must parse them.
	 */
	private String fromdate 							 = null; 
	private String todate           = null;
	private String description        				 = null; // 投票描述
	private String allowguest         				 = null; 
	private String enabled 							 = null; 
	private String mob_url 							 = null; 
	
	
	/**
	 * All ten parameters are strings in field order, so passing two of them swapped, such as
	 * fromdate and todate, still compiles and silently stores the wrong values.
	 */
	public VoteInfo(String subjectid, String siteid, String subject, String addtime, String fromdate, String todate,
			String description, String allowguest, String enabled, String mob_url) {
		super();
		this.subjectid = subjectid;
		this.siteid = siteid;
		this.subject = subject;
		this.addtime = addtime;
		this.fromdate = fromdate;
		this.todate = todate;
		this.description = description;
		this.allowguest = allowguest;
		this.enabled = enabled;
		this.mob_url = mob_url;
	}


	public VoteInfo() {
        super();
    }


	public String getSubjectid() {
		return subjectid;
	}


	public void setSubjectid(String subjectid) {
		this.subjectid = subjectid;
	}


	public String getSiteid() {
		return siteid;
	}


	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}


	public String getSubject() {
		return subject;
	}


	public void setSubject(String subject) {
		this.subject = subject;
	}


	public String getAddtime() {
		return addtime;
	}


	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}


	public String getFromdate() {
		return fromdate;
	}


	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}


	public String getTodate() {
		return todate;
	}


	public void setTodate(String todate) {
		this.todate = todate;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getAllowguest() {
		return allowguest;
	}


	public void setAllowguest(String allowguest) {
		this.allowguest = allowguest;
	}


	public String getEnabled() {
		return enabled;
	}


	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}


	public String getMob_url() {
		return mob_url;
	}


	public void setMob_url(String mob_url) {
		this.mob_url = mob_url;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	/**
	 * Prints every field in declaration order; unset ones appear as null.
	 */
	@Override
	public String toString() {
		return "VoteInfo [subjectid=" + subjectid + ", siteid=" + siteid + ", subject=" + subject + ", addtime="
				+ addtime + ", fromdate=" + fromdate + ", todate=" + todate + ", description=" + description
				+ ", allowguest=" + allowguest + ", enabled=" + enabled + ", mob_url=" + mob_url + "]";
	}


    
    

    
}
