/*
 * Shows a single announcement page: it inflates a layout with header, content and time text views
 * and fills them from a ContentStruct when setData is called.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

public class AnnounceItemView extends BaseFrameLayout {
	TextView topHeaderTv;
	TextView contentTv;
	TextView timeTv;

	ContentStruct data = null;

	public AnnounceItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AnnounceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AnnounceItemView(Context context) {
		super(context);
		init(context);
	}

	protected void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_announce_item_view, this,
				true);
		topHeaderTv = (TextView) findViewById(R.id.top_header_tv);
		contentTv = (TextView) findViewById(R.id.content_tv);
		timeTv = (TextView) findViewById(R.id.time_tv);
	}

	public void setData(ContentStruct data) {
		this.data = data;
		fillPane();
	}

	/**
	 * Does nothing when data is null, so the previous text stays; appending an empty string turns
	 * a null field into the text "null" instead of throwing.
	 */
	void fillPane() {
		if (ObjTool.isNotNull(data)) {
			topHeaderTv.setText(data.title + "");
			contentTv.setText(data.description + "");
			timeTv.setText(data.inputtime + "");
		}
	}

}
