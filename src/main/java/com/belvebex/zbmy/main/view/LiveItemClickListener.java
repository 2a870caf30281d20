package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点直播频道：打开直播播放页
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
		bd.putSerializable("liveItem", item);
		bd.putString("catID", item.catid);
		bd.putString("conID", item.id);
		bd.putString("title", item.title);
		LoginChecker.openScreen(host.context, "VideoZBActivity", bd);
	}
}
