/*
 * Shows an audio channel screen: a pull-to-refresh scroll view holding an auto-switching top
 * gallery and a list of audio items. loadLiveData starts two background tasks, one for gallery
 * content under the stored gallery id and one for the audio list. Their results come back through
 * the two NetCallBack fields, which receive this view. fillGalleryData and showList then put the
 * results on screen. The loading view is shown before the tasks start.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvebex.zbmy.main.adapter.AudioInfoAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.CatConListTask;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioLiveList;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class AudioChannelView extends BaseFrameLayout implements
		View.OnClickListener {
	private ListView conListView;

	private long hisTime;

	private AutoSwitchGallery gallery;

	AudioLiveList liveList = null;

	private AudioInfoAdapter conListAdapter;

	PullToRefreshScrollView mPullRefreshScrollView = null;

	List<ContentStruct> allGalleryList = new ArrayList<ContentStruct>();

	NetCallBack topGalleryCallBack = new TopGalleryCallBack2(this);

	protected boolean isPullFresh = true;

	String galleyId;

	NetCallBack catConListCallBack = new CatConListCallBack2(this);

	public AudioChannelView(Context context) {
		super(context);
		init(context);
	}

	public AudioChannelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AudioChannelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.audio_channel_view, this);
		gallery = (AutoSwitchGallery) contentView.findViewById(R.id.auto_gallery);
		conListView = (ListView) contentView.findViewById(R.id.channel_lv);
		loadingView = contentView.findViewById(R.id.loading_view);
		mPullRefreshScrollView = (PullToRefreshScrollView) this
				.findViewById(R.id.scroll_v);
		// Refresh happens only by pulling down from the top.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshScrollView
				.setOnRefreshListener(new AudioRefreshListener(this));
	}

	private String strTime;

	@Override
	public void onClick(View arg0) {

	}

	private void loadTopGalleryData() {
		// 置顶
		if (ObjTool.isNotNull(galleyId)) {
			new ContentListTask(topGalleryCallBack).execute(galleyId, "1",
					AppConstants.listParams[0], 5);
		}
	}

	final void fillGalleryData(List<ContentStruct> newadlist) {
		if (ObjTool.isNotNull(newadlist)) {
			gallery.setVisibility(View.VISIBLE);
			// The list must really be an ArrayList or this cast throws; mLabel and the fixed
			// category string are passed through to the gallery.
			gallery.setData((ArrayList<ContentStruct>) newadlist, mLabel,
					"大图推荐");
		}
	}

	public void loadLiveData(String galleyId) {
		// Loads the first time, since isPullFresh starts true, and whenever the list is missing or
		// empty; otherwise repeat calls do nothing until isPullFresh is set back to true.
		if (isPullFresh || conListAdapter == null || conListAdapter.getCount() == 0) {
			// Stored before loadTopGalleryData, which reads it.
			this.galleyId = galleyId;
			showLoading(loadingView);
			isPullFresh = false;
			loadTopGalleryData();
			new CatConListTask(catConListCallBack).execute();
		}
	}

	final void showList(List<AudioInfo> cConlist) {
		if (ObjTool.isNotNull(cConlist)) {
			// Each result replaces the adapter, and the item listener gets the same list so that
			// clicks map to these items.
			conListAdapter = new AudioInfoAdapter(cConlist, context);
			conListView.setAdapter(conListAdapter);
			conListView
					.setOnItemClickListener(new AudioItemClickListener(this, cConlist));
		}
	}

}
