/*
 * Shows a channel's interaction messages in a non-scrolling list inside a pull-to-refresh
 * container. loadData records the caller's category, label and audio item, and takes the channel
 * id from the audio item. It uses the fm_id of the last cached message as a paging cursor, then
 * starts LoadBtmConTask with the user id, channel, cursor and sort order. fillBtmConListData binds
 * the results and scrolls according to the current order.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belvebex.zbmy.main.adapter.InteractionMessageAdapter;
import com.belvebex.zbmy.main.loader.LoadBtmConTask;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.util.AppSession.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

//互动消息列表
public class InteractionNoticeMessageView extends BaseFrameLayout implements
		View.OnClickListener {

	// 滚动加载
	PullToRefreshView mPullRefreshScrollView = null;
	/**
	 * Holds the cached messages; it supplies the paging cursor and the scroll position.
	 */
	List<InteractionMessage> allBtmConList = new ArrayList<InteractionMessage>();// 全部讨论数据

	private NoScrollListView btmConListView;// 讨论频道列表
	private InteractionMessageAdapter btmListAdapter;// 讨论适配器

	boolean isPullFresh = false;
	String fmid = "";// 用消息Id作为讨论下拉刷新标记的分页条件

	private AudioInfo audioInfo = null;
	private String channel = "";
	String order = "asc";

	public InteractionNoticeMessageView(Context context) {
		super(context);
		init(context);
	}

	public InteractionNoticeMessageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public InteractionNoticeMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		mLabel = "眼界";
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_interaction_notice_message, this);
		mPullRefreshScrollView = (PullToRefreshView) this
				.findViewById(R.id.scroll_v);
		// Only header pull-to-refresh is wired; the next line turns off pull-up loading, so paging
		// depends on the fm_id cursor.
		mPullRefreshScrollView
				.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
		mPullRefreshScrollView.setEnablePullLoadMoreDataStatus(false);

		btmConListView = (NoScrollListView) view.findViewById(R.id.channel_lv);

	}

	public void loadData(String wCat, String Label, AudioInfo audioInfo) {
		this.wCat = wCat;
		this.mLabel = Label;
		this.audioInfo = audioInfo;
		// Every external load resets the order to ascending, whatever order was used before.
		this.order = "asc";

		if (ObjTool.isNotNull(audioInfo)) {
			channel = audioInfo.getFc_id();

		}
		// When messages are already cached, the last entry's fm_id becomes the cursor, so the
		// request continues after the newest shown message instead of starting over.
		if (ObjTool.isNotNull(allBtmConList)
				&& ObjTool.isNotNull(allBtmConList.get(0))) {
			fmid = allBtmConList.get(allBtmConList.size() - 1).getFm_id();
		}
		LogUtils.e(channel + "loadData*********" + fmid + "====" + order);
		loadBtmConData(btmListCallBack, order);
	}

	/**
	 * Offset from the end of the list, used only when the order is not "asc".
	 */
	int index;

	/**
	 * Created when the field is initialized and bound to this view; loadBtmConData always passes
	 * this instance to the task.
	 */
	NetCallBack btmListCallBack = new BtmListCallBack(this);

	// 加载讨论频道数据
	final void loadBtmConData(NetCallBack cb, String order) {
		LogUtils.e(channel + "*********" + fmid + "====" + order);
		// Arguments go to the task in this order: user id, channel, cursor, sort order.
		new LoadBtmConTask(btmListCallBack).execute(UserSession.getUserId(), channel,
				fmid, order);
	}

	/**
	 * 填充数据到listview中
	 * 
	 * @param btmConList
	 */
	public void fillBtmConListData(List<InteractionMessage> btmConList) {

		if (ObjTool.isNotNull(btmConList)) {

			// The adapter is built once, around the first non-null list passed in. Later calls
			// only notify it, so any new rows must already be in the list that adapter holds.
			if (!ObjTool.isNotNull(btmListAdapter)) {
				btmListAdapter = new InteractionMessageAdapter(btmConList,
						context);
				btmConListView.setAdapter(btmListAdapter);
				btmConListView.setOnItemClickListener(new ItemClickListener(
						this));
			} else {
				btmListAdapter.notifyDataSetChanged();
			}

			if ("asc".equals(order)) {
				LogUtils.e(channel + "*********" + fmid + "*********" + order);
				// For example, with 20 cached messages this selects row 19, the last one.
				this.btmConListView.setSelection(allBtmConList.size() - 1);// 定位到最后一条
			} else {
				LogUtils.e(channel + "*****444****" + fmid + "*****555****"
						+ order);

				// For example, with 20 cached messages and index 5, this selects row 15.
				this.btmConListView.setSelection(allBtmConList.size() - index);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
