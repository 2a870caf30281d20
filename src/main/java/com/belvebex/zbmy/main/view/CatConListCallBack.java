/*
 * Fills one of two channel screens, depending on which constructor built the callback. A
 * ZbChannelView gets its live list replaced and redrawn. A ZbChannelView_jt gets either a grid of
 * categories when its type is 0, or a clickable content list for any other type.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.adapter.ChannelGridAdapter;
import com.belvebex.zbmy.main.adapter.ChannelListAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;

/**
 * 直播频道数据到达：ZbChannelView 为按分类的频道；ZbChannelView_jt 为栏目（type 0）或节目列表
 */
public class CatConListCallBack implements NetCallBack {
	/**
	 * Exactly one of these two fields is non-null; that field decides which branch netEnd takes.
	 */
	private ZbChannelView live;
	private ZbChannelView_jt channel;

	public CatConListCallBack(ZbChannelView host) {
		live = host;
	}

	public CatConListCallBack(ZbChannelView_jt host) {
		channel = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		if (live != null) {
			live.disLoading(live.loadingView);
			if (result != null) {
				live.liveList = (ArrayList<LiveStruct>) result;
				live.fillLiveData();
			}
			// The live screen is finished here, so the code below only ever runs for the
			// ZbChannelView_jt host.
			return;
		}
		channel.disLoading(channel.loadingView);
		if (result == null) {
			AppTool.tsMsg(channel.context, "频道加载失败");
		} else if (channel.type == 0) {
			// The result is copied into a new ArrayList, so it only needs to be a List.
			channel.liveList = new ArrayList<CategoryStruct>((java.util.List<CategoryStruct>) result);
			channel.conListAdapter1 = new ChannelGridAdapter(channel.liveList, channel.context);
			channel.conListView.setAdapter(channel.conListAdapter1);
		} else {
			// This cast needs the result to be an ArrayList itself.
			channel.liveList1 = (ArrayList<ContentStruct>) result;
			channel.conListAdapter = new ChannelListAdapter(channel.liveList1, channel.context);
			channel.conListView.setAdapter(channel.conListAdapter);
			channel.conListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// liveList1 is read at tap time, so taps follow the list assigned in the most
					// recent response.
					LoginChecker.openContentDetail(channel.context, channel.liveList1.get(position), channel.mLabel, channel.wCat);
				}
			});
		}
	}
}
