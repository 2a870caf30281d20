/*
 * Carries one content item as a serializable bean, built from detail JSON by parseContent through
 * fastjson or filled field by field. Besides plain fields and accessors it derives three answers:
 * isVideo decides from contenttype, the jump type and the jump values whether the item counts as
 * video; getSwitchValue prefers the ;;-separated Android jump string over the stored array;
 * isWeekPrize reads the weekly award flag. Nested lists hold serial items, pictures, related
 * content and comments, and Ext holds the share address. Several fields start with non-null
 * defaults such as "", "0", 0 or a new Ext, so readers can use them without null checks.
 */
package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.JSON;
import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 内容结构
 * 
 */
public class ContentStruct implements Serializable {

	/**
	 * Public here, and getSerialversionuid returns the same literal 1L rather than reading this
	 * field.
	 */
	public static final long serialVersionUID = 1L;
	public String id;
	public String catid;
	public String title;
	/**
	 * Starts as an empty string, so a missing thumbnail reads as "" rather than null.
	 */
	public String thumb = "";
	private String thumb_mob;
	public String keywords = "";
	private String keywords_str;
	public String description;
	public String content;
	public String updateTime;
	public String inputtime;
	/**
	 * 跳转类型，如 vod(点播)/live(直播)
	 */
	private String switch_type = "";
	/**
	 * 跳转对应值
	 */
	private String[] switchValue;

	// 内容类型
	public String contenttype;
	public String videourl;
	public String audiourl;
	/** 海报图（没有缩略图时用） */
	public String posterurl;
	/** 副标题（音频简介） */
	public String subhead;
	/** 1 为可收藏 */
	public int collectable;
	public String airVideoUrl;
	/**
	 * 当前服务器时间
	 */
	public String nowtime;
	/*
	 * 投票区块id，默认99999999
	 */
	public String voteid = "99999999";
	/*
	 * Android跳转值，多个值以;;分隔
	 */
	public String switch_value_android;
	public String favBmID;
	/**
	 * 组图/专题内容总数量
	 */
	public Integer serialTotal = 0;
	/**
	 * Kept as a string flag with "0" as its default, not a boolean.
	 */
	public String isTopic = "0";
	/**
	 * 支持会员投票百分比
	 */
	public String zheng_per;
	/**
	 * 反对会员投票百分比
	 */
	public String fan_per;

	/**
	 * Leaves every field at its declared default, with the lists null and ext a fresh Ext.
	 */
	public ContentStruct() {

	}

	/**
	 * Note the order: the category id comes first and the content id second, the reverse of the
	 * field order.
	 */
	public ContentStruct(String catId, String id) {
		this.id = id;
		this.catid = catId;
	}

	/**
	 * Defaults to true and only clears it. Example: contenttype "3" gives false; contenttype "1"
	 * with switch_type "vod" and a switchValue array gives true; contenttype "1" with switch_type
	 * "link" and a switchValue array gives false; null contenttype gives true whatever the jump
	 * fields hold.
	 */
	public boolean isVideo() {
		boolean state = true;
		// Both later checks sit inside this branch, so when ObjTool.isNotNull rejects contenttype
		// the jump type is never looked at and the item stays a video.
		if (ObjTool.isNotNull(this.contenttype)) { // 非空
			if (this.contenttype.equals("2") || this.contenttype.equals("3")
					|| this.contenttype.equals("4")) {
				state = false; // 这些类型不是视频
			}
			// Reads the switchValue field directly, not getSwitchValue, so a value given only
			// through switch_value_android does not enable this check.
			if (ObjTool.isNotNull(this.switch_type)
					&& ObjTool.isNotNull(this.switchValue)) {// 跳转类型非空 && 跳转值非空
				// Runs after the type check and can only turn a true into false, so a "2", "3" or
				// "4" item stays non-video even with a vod or live jump.
				if (!this.switch_type.equals("vod") && !this.switch_type.equals("live")) {
					state = false;// 不是点播和直播则不是视频
				}
			}
		}
		return state;
	}

	// 起止时间
	public String zl_start_time;
	public String zl_end_time;

	/**
	 * An int flag defaulting to 0; only 1 marks an advertisement.
	 */
	public int is_ad=0;// 1：广告

	 public String getSwitch_value_android() {
		return switch_value_android;
	}

	public void setSwitch_value_android(String switch_value_android) {
		this.switch_value_android = switch_value_android;
	}

	/**
	 * 组图内容
	 */
	public ArrayList<SerialStruct> serialList = null;

	/**
	 * 相册内容
	 */
	public ArrayList<PicStruct> pictureurls = null;
	/**
	 * 内容地址
	 */
	public String full_path = "";
	/**
	 * 是否周奖，"1"为是
	 */
	public String is_weekaward = "";
	/**
	 * 新闻来源
	 */
	public String copyfrom = "";
	/**
	 * 可能喜欢的内容
	 */
	public List<ContentStruct> relationList = null;
	/**
	 * 评论列表
	 */
	public List<CommentStruct> commentList = null;
	/**
	 * 可能喜欢内容数量
	 */
	public Integer relation_num = 0;
	/**
	 * 最新评论的数量
	 */
	public Integer comment_recent_num = 0;
	/*
	 * 点击数量
	 */
	public Integer hits = 0;

	/*
	 * 是否收藏
	 */
	public long ifinfavorite;

	/**
	 * Overloaded with the Long version below; both write the primitive long field.
	 */
	public void setIfinfavorite(long ifinfavorite) {
		this.ifinfavorite = ifinfavorite;
	}

	public VoteInfo getVote_info() {
		return vote_info;
	}

	public void setVote_info(VoteInfo vote_info) {
		this.vote_info = vote_info;
	}

	/**
	 * 投票信息
	 */
	public VoteInfo vote_info;

	public static long getSerialversionuid() {
		return 1L;
	}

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getThumb_mob() {
		return thumb_mob;
	}

	public void setThumb_mob(String thumb_mob) {
		this.thumb_mob = thumb_mob;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords_str() {
		return keywords_str;
	}

	public void setKeywords_str(String keywords_str) {
		this.keywords_str = keywords_str;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getInputtime() {
		return inputtime;
	}

	public void setInputtime(String inputtime) {
		this.inputtime = inputtime;
	}

	public String getSwitch_type() {
		return switch_type;
	}

	public void setSwitch_type(String switch_type) {
		this.switch_type = switch_type;
	}

	/**
	 * Whenever switch_value_android is non-null it wins over any array stored through
	 * setSwitchValue, so a caller who sets both reads back the split string.
	 */
	public String[] getSwitchValue() {
		// Splits switch_value_android on ";;". When switch_value_android is null, returns the
		// switchValue field instead. Example: "a;;b" gives {"a",
		// "b"}.
		if (switch_value_android == null) {
			return switchValue;
		}
		// String.split drops trailing empty parts, so "a;;b;;" also gives {"a", "b"}, while an
		// empty string gives a one-element array holding "".
		return switch_value_android.split(";;");
	}

	public void setSwitchValue(String[] switchValue) {
		this.switchValue = switchValue;
	}

	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public String getAudiourl() {
		return audiourl;
	}

	public void setAudiourl(String audiourl) {
		this.audiourl = audiourl;
	}

	public String getAirVideoUrl() {
		return airVideoUrl;
	}

	public void setAirVideoUrl(String airVideoUrl) {
		this.airVideoUrl = airVideoUrl;
	}

	public String getNowtime() {
		return nowtime;
	}

	public void setNowtime(String nowtime) {
		this.nowtime = nowtime;
	}

	public String getFavBmID() {
		return favBmID;
	}

	public void setFavBmID(String favBmID) {
		this.favBmID = favBmID;
	}

	public Integer getSerialTotal() {
		return serialTotal;
	}

	public void setSerialTotal(Integer serialTotal) {
		this.serialTotal = serialTotal;
	}

	public String getIsTopic() {
		return isTopic;
	}

	public void setIsTopic(String isTopic) {
		this.isTopic = isTopic;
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

	/**
	 * Returns the url field declared further down with the location fields.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ArrayList<SerialStruct> getSerialList() {
		return serialList;
	}

	public void setSerialList(ArrayList<SerialStruct> serialList) {
		this.serialList = serialList;
	}

	public ArrayList<PicStruct> getPictureurls() {
		return pictureurls;
	}

	public void setPictureurls(ArrayList<PicStruct> pictureurls) {
		this.pictureurls = pictureurls;
	}

	public String getFull_path() {
		return full_path;
	}

	public void setFull_path(String full_path) {
		this.full_path = full_path;
	}

	public String getIs_weekaward() {
		return is_weekaward;
	}

	public void setIs_weekaward(String is_weekaward) {
		this.is_weekaward = is_weekaward;
	}

	public String getCopyfrom() {
		return copyfrom;
	}

	public void setCopyfrom(String copyfrom) {
		this.copyfrom = copyfrom;
	}

	public List<ContentStruct> getRelationList() {
		return relationList;
	}

	public void setRelationList(List<ContentStruct> relationList) {
		this.relationList = relationList;
	}

	public List<CommentStruct> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CommentStruct> commentList) {
		this.commentList = commentList;
	}

	public Integer getRelation_num() {
		return relation_num;
	}

	public void setRelation_num(Integer relation_num) {
		this.relation_num = relation_num;
	}

	public Integer getComment_recent_num() {
		return comment_recent_num;
	}

	public void setComment_recent_num(Integer comment_recent_num) {
		this.comment_recent_num = comment_recent_num;
	}

	public Integer getHits() {
		return hits;
	}

	public void setHits(Integer hits) {
		this.hits = hits;
	}

	public String getZl_start_time() {
		return zl_start_time;
	}

	public void setZl_start_time(String zl_start_time) {
		this.zl_start_time = zl_start_time;
	}

	public String getZl_end_time() {
		return zl_end_time;
	}

	public void setZl_end_time(String zl_end_time) {
		this.zl_end_time = zl_end_time;
	}
	
	/**
	 * Boxes the primitive field, so this never returns null; an unset value reads as 0.
	 */
	public Long getIfinfavorite() {
		return ifinfavorite;
	}

	/**
	 * Unboxes its argument, so passing null throws NullPointerException.
	 */
	public void setIfinfavorite(Long ifinfavorite) {
		this.ifinfavorite = ifinfavorite;
	}
	/*
	 * 地理经度
	 */
	public Double longitude;
	/*
	 * 地理纬度
	 */
	public Double latitude;
	/**
	 * 创建时间
	 */
	private String date;
	/*
	 * 链接地址
	 */
	public String url;
	/** 播放地址（直播频道详情） */
	public String mUrl;
	/** 截图 */
	public String snap;
	/** 回放的播放地址及其时长（秒） */
	public String playUrl;
	public long videoLength;
	/** 直播（跳转类型 live）：直播与回放地址、节目单 id、今日节目单、地址有效期（服务器时间，秒） */
	public String android_url;
	public String android_url_hf;
	public String playbillid;
	public ArrayList<PlayBillItemStruct> todayBillList;
	public long timeout;
	/** 扩展信息：分享地址 */
	public Ext ext = new Ext();

	/**
	 * Static nested and Serializable so a ContentStruct holding it can itself be serialized; the
	 * outer field starts as a new instance, so ext.shareUrl can be read without a null check on
	 * ext.
	 */
	public static class Ext implements Serializable {
		private static final long serialVersionUID = 1L;
		public String shareUrl;
	}

	/** 由详情的 JSON 得到内容 */
	public static ContentStruct parseContent(String json) {
		// fastjson builds the object from matching JSON keys; fields the JSON leaves out keep
		// their declared defaults, such as voteid "99999999", thumb "" and a fresh ext.
		return JSON.parseObject(json, ContentStruct.class);
	}


	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isWeekPrize() {
		// True only for the exact string "1"; empty, null, "0" or any other value gives false.
		return ObjTool.isNotNull(is_weekaward) && "1".equalsIgnoreCase(is_weekaward);
	}

	@Override
	public String toString() {
		// Prints the switchValue field as stored, not the result of getSwitchValue, and prints the
		// nested lists through their own toString.
		return "ContentStruct [id=" + id + ", catid=" + catid + ", title="
				+ title + ", thumb=" + thumb + ", keywords=" + keywords
				+ ", keywords_str=" + keywords_str + ", description="
				+ description + ", content=" + content + ", updateTime="
				+ updateTime + ", inputtime=" + inputtime + ", switch_type="
				+ switch_type + ", switchValue=" + Arrays.toString(switchValue)
				+ ", contenttype=" + contenttype + ", videourl=" + videourl
				+ ", audiourl=" + audiourl + ", airVideoUrl=" + airVideoUrl
				+ ", nowtime=" + nowtime + ", favBmID=" + favBmID
				+ ", serialTotal=" + serialTotal + ", isTopic=" + isTopic
				+ ", zheng_per=" + zheng_per + ", fan_per=" + fan_per
				+ ", date=" + date + ", longitude=" + longitude + ", latitude="
				+ latitude + ", url=" + url + ", serialList=" + serialList
				+ ", pictureurls=" + pictureurls + ", full_path=" + full_path
				+ ", is_weekaward=" + is_weekaward + ", copyfrom=" + copyfrom
				+ ", relationList=" + relationList + ", commentList="
				+ commentList + ", relation_num=" + relation_num
				+ ", comment_recent_num=" + comment_recent_num + ", hits="
				+ hits + ", ifinfavorite=" + ifinfavorite
				+ ", vote_info=" + vote_info + "]";
	}

}
