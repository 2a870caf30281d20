/*
 * Opens the right player for a tapped program-list entry. Every branch shares one Bundle holding
 * the host's category, content ID, title and live item. flag 0 means aired: with a playback URL it
 * opens VideoHuiFangActivity, and without one it shows a toast. flag 1 opens VideoZBActivity when
 * a live item exists. Anything else shows the not-yet-aired toast.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

/**
 * 点节目单中的节目：已播出的打开其回放（频道的回放地址加上节目的起止时间），正在播出的回到直播，未播出的提示
 */
public class PlayBillItemClickListener implements AdapterView.OnItemClickListener {
	private final LivePlayBillListActivity host;

	public PlayBillItemClickListener(LivePlayBillListActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlayBillItemStruct item = host.billItems.get(position);
		Bundle bd = new Bundle();
		bd.putString("catID", host.catId);
		bd.putString("conID", host.conId);
		bd.putString("title", host.title);
		bd.putSerializable("liStruct", host.liveItem);
		// The missing-URL case is tested first, so the next branch can assume playbackUrl is set.
		if (item.flag == 0 && !ObjTool.isNotNull(host.playbackUrl)) {
			AppTool.tsMsg(host, "暂无回放");
		} else if (item.flag == 0) {
			// Picks & or ? depending on whether the URL already has a query. For example,
			// base?id=3 with times 100 and 200 becomes base?id=3&starttime=100&endtime=200.
			String url = host.playbackUrl + (host.playbackUrl.contains("?") ? "&" : "?") + "starttime=" + item.start_time
					+ "&endtime=" + item.end_time;
			bd.putString("conTitle", item.title);
			bd.putString("android_url_hf", url);
			// The player extras carry the same times multiplied by 1000 as strings, so start_time
			// 100 is passed as "100000".
			bd.putString("wsStreamTimeABS", String.valueOf(item.start_time * 1000));
			bd.putString("wsStreamTimeABSEnd", String.valueOf(item.end_time * 1000));
			bd.putString("playBillID", host.playBillId);
			bd.putBoolean("isHuiFang", true);
			TranTool.toAct(host, VideoHuiFangActivity.class, bd);
		} else if (item.flag == 1 && host.liveItem != null) {
			TranTool.toAct(host, VideoZBActivity.class, bd);
		} else {
			AppTool.tsMsg(host, "节目尚未播出");
		}
	}
}
