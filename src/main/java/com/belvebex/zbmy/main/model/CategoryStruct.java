/*
 * Models a category node that can hold content items, action menu entries and other items, plus
 * descriptive data such as names, images, a description and live time strings. Most setters store
 * their argument unchanged; setChild is the exception, turning the child flag into the boolean
 * hasChild. The UN_TYPE constants are string codes, and unType starts at the normal one.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryStruct implements Serializable{

    public static final String UN_TYPE_NORMAL = "0"; //正常团体
	public static final String UN_TYPE_TOUTIAO = "1"; //头条团体
	public static final String UN_TYPE_HOST = "2"; //主持团体
	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public key strings; nothing in this class reads them.
	 */
	public static final String DET_IMG = "det_img";
	public static final String LIVE_TIME_STR = "live_time_str";
	public static final String WEIBO_URL = "weibourl";

	public String catid;
	public String arrparentid;
	public String type;
	public String image = "";
	public  String catname;
	/**
	 * Kept in step with child only through setChild; as a public field, it can also be written
	 * directly and then disagree with child.
	 */
	public  boolean hasChild = false;
	private String child;
	public  String description;
	public  String[] liveTimeStr;
	public  String detImg = "";
	public  String weiboUrl;
	/**
	 * setUnType accepts any string, not only the three UN_TYPE codes.
	 */
	public  String unType = UN_TYPE_NORMAL;
	public  ArrayList<ContentStruct> lists;
	public  ArrayList<ActionMenuStruct> itv_setting;
	public String full_path = "";
	public List<ItvOther> itv_other;

	public CategoryStruct(){
		
	}
	
	
	/**
	 * Sets only the id and name. Other fields keep their initial values, so image, detImg and
	 * full_path are empty strings, unType is "0", hasChild is false and the lists are null.
	 */
	public CategoryStruct(String catid,String catname){
		this.catid = catid;
		this.catname = catname;
	}
	
	
	public List<ItvOther> getItv_other() {
		return itv_other;
	}


	public void setItv_other(List<ItvOther> itv_other) {
		this.itv_other = itv_other;
	}


	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getArrparentid() {
		return arrparentid;
	}

	public void setArrparentid(String arrparentid) {
		this.arrparentid = arrparentid;
	}
	

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}


	public String getChild() {
		return child;
	}

	/**
	 * hasChild becomes true only for the exact text "1"; "0", "true", " 1" or null all give false.
	 * Comparing from the literal side keeps a null argument from throwing.
	 */
	public void setChild(String child) {
		this.child = child;
		if("1".equals(child)){
			hasChild = true;
		}else{
			hasChild = false;
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String[] getLiveTimeStr() {
		return liveTimeStr;
	}

	public void setLiveTimeStr(String[] liveTimeStr) {
		this.liveTimeStr = liveTimeStr;
	}

	public String getDetImg() {
		return detImg;
	}

	public void setDetImg(String detImg) {
		this.detImg = detImg;
	}

	public String getWeiboUrl() {
		return weiboUrl;
	}

	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}
	

	public String getUnType() {
		return unType;
	}

	public void setUnType(String unType) {
		this.unType = unType;
	}

	public ArrayList<ContentStruct> getLists() {
		return lists;
	}

	public void setLists(ArrayList<ContentStruct> lists) {
		this.lists = lists;
	}

	public ArrayList<ActionMenuStruct> getItv_setting() {
		return itv_setting;
	}

	public void setItv_setting(ArrayList<ActionMenuStruct> itv_setting) {
		this.itv_setting = itv_setting;
	}
	

	public String getFull_path() {
		return full_path;
	}

	public void setFull_path(String full_path) {
		this.full_path = full_path;
	}

	/**
	 * Uses Arrays.toString for liveTimeStr so the array's elements print instead of its identity
	 * hash.
	 */
	@Override
	public String toString() {
		return "CategoryStruct [catid=" + catid + ", arrparentid="
				+ arrparentid + ", type=" + type + ", image=" + image
				+ ", catname=" + catname + ", hasChild=" + hasChild
				+ ", child=" + child + ", description=" + description
				+ ", liveTimeStr=" + Arrays.toString(liveTimeStr) + ", detImg="
				+ detImg + ", weiboUrl=" + weiboUrl + ", unType=" + unType
				+ ", lists=" + lists + ", itv_setting=" + itv_setting
				+ ", full_path=" + full_path + ", itv_other=" + itv_other + "]";
	}

}
