/*
 * A content list fixed to the announcement label: initCatID(catID, columnName) passes "公告" as the
 * third argument of the parent's initCatID.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 公告列表：公告栏目的内容列表
 */
public class XConGgListView extends XConPCLHListView {

	public XConGgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initCatID(String catID, String columnName) {
		initCatID(catID, columnName, "公告");
	}
}
