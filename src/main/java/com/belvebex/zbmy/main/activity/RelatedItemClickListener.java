/*
 * Opens a tapped related video by copying the current activity's launching Intent and overwriting
 * the category, content ID and title. The copied target and all other extras carry over, so the
 * same page is opened for the new content.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;

/**
 * 点相关视频：以同样的方式打开它的点播页
 */
public class RelatedItemClickListener implements AdapterView.OnItemClickListener {
	private final VideoDBActivity host;

	public RelatedItemClickListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContentStruct cs = host.relatedContents.get(position);
		Intent intent = new Intent(host.getIntent());
		intent.putExtra("catID", cs.getCatid());
		intent.putExtra("conID", cs.getId());
		intent.putExtra("conTitle", cs.getTitle());
		host.startActivity(intent);
	}
}
