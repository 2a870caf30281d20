package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.belvebex.zbmy.main.model.CommentStruct;

import java.util.List;

/**
 * 播放页的评论（话题互动）列表：initCatID 记下所评论的内容；评论本身由评论功能加载
 */
public class XCommentPListView extends ListView {
	String catId, conId, conTitle, mLabel;
	boolean isTopic;
	List<CommentStruct> conList;

	public XCommentPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initCatID(String catId, String conId, String conTitle, boolean isTopic, String label) {
		this.catId = catId;
		this.conId = conId;
		this.conTitle = conTitle;
		this.isTopic = isTopic;
		this.mLabel = label;
	}

	/** 已加载的评论，未加载时为 null */
	public List<CommentStruct> getConList() {
		return conList;
	}
}
