/*
 * A paged content list like the official one, for the category in "catid", that also reloads page
 * 1 whenever it resumes while visible to the user. Page 1 is fetched after a 500 ms delay through
 * handler, and later pages on scroll through loadMoreCallback. Each refresh replaces contentList
 * and re-enables paging.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.List;

public class PersonalFragment extends BaseFragment {
	
	ListView listView;
	
	int page; // 分页信息
	String catId; // 栏目ID
	
	List<ContentStruct> contentList; // 显示话题信息
	ContentListAdapter adapter;
	
	boolean hasMore;
	
	private Context context;
	ContentListTask dataLoader = new ContentListTask();
	
	private static PersonalFragment instance;
	
	/**
	 * A shared, lazily created instance, reused for the life of the process.
	 */
	public static PersonalFragment getInstance() {
		if (instance == null) {
			instance = new PersonalFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_personal, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		loadData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// getUserVisibleHint() defaults to true, so unless a pager changes it, every resume
		// refetches page 1; on first display, this and the delayed message from loadData can both
		// request page 1.
		if (this.getUserVisibleHint()){
			page = 1;
			fetchContent(refreshCallback);
		}
	}
	
	/**
	 * Runs on the looper of the thread that built the fragment; message 0 resets page to 1 and
	 * refreshes.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				page = 1;
				fetchContent(refreshCallback);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Waits 500 ms off the main thread, then sends message 0; if the thread is interrupted, no
	 * fetch happens.
	 */
	private void loadData() {
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(500);
					handler.sendEmptyMessage(0);
				} catch (InterruptedException e) {}
			}
		}).start();
	}
	
	private void initViews(View view) {
		context = getActivity();
		catId = getArguments().getString("catid");
		listView = (ListView)view.findViewById(R.id.lv_personal);
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// hasMore becomes true only after a successful refresh, which also sets
					// contentList, so the size check below never sees null.
					if (hasMore) {
						int firstIndex = listView.getFirstVisiblePosition();
						int lastIndex = (firstIndex + listView.getChildCount()) -1;
						// Requests another page when the last visible position equals
						// contentList.size() or lies more than 15 past it.
						if ((lastIndex == contentList.size()) || ((lastIndex - contentList.size()) > 15)) {
							page++;
							fetchContent(loadMoreCallback);
						}
					}
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		
	}
	
	NetCallBack refreshCallback = new NetCallBack() {
		public void onSuccess(ResHeader header, ResBody body) {
			final List<ContentStruct> result = dataLoader.loadData(body, catId);
			if (ObjTool.isNotNull(result)) {
				contentList = result;
				hasMore = true;
				showList(contentList);
			}
		}
		public void onError(int type, String errorMsg) {
			AppTool.tsMsg(context, errorMsg);
		}
	};

	private void fetchContent(final NetCallBack netCallBack) {
		if (ObjTool.isNotNull(catId)) {
			// The arguments are the category id, the page, the first LIST_FLAGS value and 20 items
			// per page; with no catId, only the toast "栏目数据为空" appears.
			new ContentListTask(netCallBack).execute(catId, page, AppConstants.LIST_FLAGS[0], 20);
		} else {
			AppTool.tsMsg(context, "栏目数据为空");
		}
	}

	NetCallBack loadMoreCallback = new NetCallBack() {
		public void onSuccess(ResHeader header, ResBody body) {
			List<ContentStruct> list = dataLoader.processData(context, header, body, catId);
			if (ObjTool.isNotNull(list)) {
				// Appends into the list the adapter was built with, so notifyDataSetChanged is
				// enough to show the new rows.
				contentList.addAll(list);
				adapter.notifyDataSetChanged();
			} else {
				// An empty page stops further scroll-triggered requests until the next successful
				// refresh.
				hasMore = false;
			}
		}

		public void onError(int type, String errorMsg) {
			AppTool.tsMsg(context, errorMsg);
		}
	};

	private void showList(List<ContentStruct> contentList) {
		adapter = new ContentListAdapter(context, contentList);
		listView.setAdapter(adapter);
	}
	
}
