/*
 * Opens the player for a tapped live channel. The live player is used when the item has an
 * android_url, and the other player otherwise.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.VideoGBActivity;
import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

/**
 * 点直播频道：打开直播播放页（频道带直播地址时），否则打开按内容详情取地址的播放页
 */
public class LiveItemClickListener implements AdapterView.OnItemClickListener {
	private final ZbChannelView host;

	public LiveItemClickListener(ZbChannelView host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LiveItemStruct item = (LiveItemStruct) parent.getItemAtPosition(position);
		Bundle bd = new Bundle();
		// The whole item is passed under liStruct, and its fields are also passed as separate
		// strings.
		bd.putSerializable("liStruct", item);
		bd.putString("catID", item.catid);
		bd.putString("conID", item.id);
		bd.putString("conTitle", item.title);
		// The title goes under both conTitle and title.
		bd.putString("title", item.title);
		// ObjTool decides whether android_url is set, and that choice picks VideoZBActivity or
		// VideoGBActivity.
		TranTool.toAct(host.context, ObjTool.isNotNull(item.android_url) ? VideoZBActivity.class : VideoGBActivity.class, bd);
	}
}
